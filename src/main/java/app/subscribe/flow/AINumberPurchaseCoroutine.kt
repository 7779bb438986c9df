/*
 * Starts a purchase of the selected product when useAltSubscribe is set, buying it as a one-time
 * in-app product priced from its one-time offer. Otherwise it calls lockSelectedNumber instead. On
 * the alternate path nothing happens when no product is selected.
 */
package app.subscribe.flow

import app.billing.purchase.PlayBillingClient
import billing.getCommonService
import app.billing.purchase.ProductType
import app.order.CreateOrderParams
import app.logging2.Logger2
import subscribe.AINumberSubcriptionActivity

internal suspend fun runAINumberPurchase(activity: AINumberSubcriptionActivity) {
    if (activity.useAltSubscribe) {
        val productId = activity.selectedProduct?.productId
        if (productId != null) {
            // The !! throws if the selected product has no one-time purchase offer details, so
            // only in-app products can reach the purchase call.
            val price = activity.selectedProduct?.oneTimePurchaseOfferDetails!!.formattedPrice
            val productType = ProductType.INAPP
            activity.reportGoToPay(productType, activity.selectedProduct?.productId ?: "")
            Logger2.log(
                "tagApSubGetCreditsActivity",
                "begin purchase productId:$productId $price"
            )
            activity.reportGoToPay(productType, productId)
            PlayBillingClient.purchaseProduct(
                null,
                activity.getCommonService(),
                activity,
                productType,
                productId,
                CreateOrderParams().apply { this.price = price },
                activity,
                {
                },
            )
        }
    } else {
        activity.lockSelectedNumber()
    }
}
