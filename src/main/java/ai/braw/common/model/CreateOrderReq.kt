/*
 * Mutable data class of five nullable strings, all defaulting to null.
 */
package ai.braw.common.model

data class CreateOrderReq(
    var apDid: String? = null,
    var apRid: String? = null,
    var apPayType: String? = null,
    var apBd: String? = null,
    var apTm: String? = null
)
