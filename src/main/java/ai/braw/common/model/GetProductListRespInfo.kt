/*
 * Mutable product description; every field, including the upgradeList list, is nullable and
 * defaults to null.
 */
package ai.braw.common.model

data class GetProductListRespInfo(
    var type: String? = null,
    var creditNum: Int? = null,
    var productId: String? = null,
    var multiPhone: Int? = null,
    var upgradeList: List<String>? = null,
    var transMinutes: Int? = null
)
