/*
 * Detail request holding one productId, which may be null.
 */
package ai.braw.common.model

data class ProductDetailReq(
    val productId: String?
)
