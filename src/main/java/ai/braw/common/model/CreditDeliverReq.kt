/*
 * Credit delivery request whose fields are all optional strings defaulting to null.
 */
package ai.braw.common.model

data class CreditDeliverReq(
    var apGgTk:String?=null,
    var apPkgNm:String?=null,
    var apPayType:String?=null,
    var apPayOrd:String?=null,
    var apProdId:String?=null
)
