/*
 * Restore request with preset id, country code and trade type numbers; the bundle name and trade
 * time default to null.
 */
package ai.braw.common.model

data class RestoreReq(
    var apDid: Int? = 10,
    var apRid: Int? = 1018, //国家编码
    var apPayType: Int? = 2, //交易类型
    var apBd: String? = null, //buddle用包名字符串
    var apTm: String? = null //交易时间
)
