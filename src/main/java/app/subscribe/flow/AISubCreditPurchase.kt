/*
 * Runs the credit screen's buy action: it first makes sure the number is locked, then starts a
 * one-time Play purchase for the selected product.
 */
package app.subscribe.flow

import app.order.CreateOrderParams
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import subscribe.AISubAndCreditActivity
import app.logging2.Logger2
internal suspend fun AISubCreditPurchase(activity: AISubAndCreditActivity) {
    // Until the binder reports a lock, a press only requests the lock and then stops.
    if (!activity.isNumberLocked) {
        activity.lockNumber()
        return
    }

    val plan = activity.selectedProduct ?: return
    val productId = plan.productId ?: return
    // Expects one-time offer details, and this price goes to both the log and the order.
    val price = plan.oneTimePurchaseOfferDetails!!.formattedPrice
    Logger2.logTagged("tagApSubGetCreditsActivity", "begin purchase productId:$productId $price")

    val params = CreateOrderParams()
    params.price = price

    val productType = ProductType.INAPP
    activity.reportGoToPay(productType, productId)
    PlayBillingClient.purchaseProduct(null, activity.commonService, activity, productType, productId, params, activity) { _ -> }
}
