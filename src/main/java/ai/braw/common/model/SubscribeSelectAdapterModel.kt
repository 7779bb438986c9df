package ai.braw.common.model

import com.android.billingclient.api.ProductDetails

/**
 * Wraps one ProductDetails with its credits and whether it is the basic product.
 */
data class SubscribeSelectAdapterModel(
    val productDetails: ProductDetails,
    val credits: Double,
    val isBasicProduct:Boolean
)
