/*
 * Mutable request model whose four fields are all nullable strings defaulting to null.
 */
package ai.braw.common.model

data class PhoneChangeReq(
    var subId: String? = null,
    var nPhNum: String? = null,
    var oPhNum: String? = null,
    var changeType: String? = null,
)
