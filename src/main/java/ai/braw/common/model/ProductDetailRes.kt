/*
 * Detail response holding one productId, which, unlike the request, is non-null.
 */
package ai.braw.common.model

data class ProductDetailRes(
    val productId: String
)
