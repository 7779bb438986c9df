package ai.braw.common.model

import vd.ProductDetail

/**
 * Wraps one ProductDetail with its credits and whether it is the basic product.
 */
data class SubscribeSelectAdapterModel(
    val productDetails: ProductDetail,
    val credits: Double,
    val isBasicProduct:Boolean
)
