@file:JvmMultifileClass
@file:JvmName("FlowLaunchers")

package app.subscribe.flow

import androidx.lifecycle.lifecycleScope
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import app.billing.purchase.RestoreDoneListener
import app.logging2.Logger2
import app.order.CreateOrderParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import subscribe.SubscribeVideoCallPageActivity

/*
 * The page coroutines the subscription click listeners (Java) start in the activity's lifecycle
 * scope (facade class FlowLaunchers, one file per page so that a page that does not compile yet
 * leaves the others' launchers in). The shrunk build launched them through BuildersKt.launch with
 * suspend lambdas (named AICallSubscriptionInit... in this package); these are those launches.
 */

/** SubscribeVideoCallPageActivity's retry text: loads its products again. */
fun launchSubscribeVideoCallRefresh(activity: SubscribeVideoCallPageActivity): Job =
    activity.lifecycleScope.launch { SubscribeVideoCallRefreshTask(activity) }

/**
 * SubscribeVideoCallPageActivity's continue button (the shrunk build's
 * SubscribeVideoCallPurchaseContinuation): with the sub module to set up it buys the selected
 * credits product (INAPP) with its one-time price; otherwise it reports the subscription, then
 * locks the chosen number first when there is one, or starts the purchase and shows the loading.
 */
fun launchSubscribeVideoCallPurchase(activity: SubscribeVideoCallPageActivity): Job =
    activity.lifecycleScope.launch {
        // An empty id is reported when no product or id is selected.
        var reportedProductId = ""
        if (activity.needsSubModuleInit) {
            val product = activity.selectedProduct ?: return@launch
            val productId = product.productId ?: return@launch
            // The offer details are required here; their price text is sent with the order.
            val priceText = product.oneTimePurchaseOfferDetails!!.formattedPrice
            val productType = ProductType.INAPP
            activity.selectedProduct?.productId?.let { reportedProductId = it }
            activity.reportGoToPay(productType, reportedProductId)
            Logger2.logInfo("tagApSubGetCreditsActivity", "begin purchase productId:$productId $priceText")
            // The order parameters carry only the price.
            val createOrderParams = CreateOrderParams()
            createOrderParams.price = priceText
            activity.reportGoToPay(productType, productId)
            PlayBillingClient.purchaseProduct(null, activity.commonService, activity, productType,
                productId, createOrderParams, activity, RestoreDoneListener())
        } else {
            val productType = ProductType.SUBS
            activity.selectedProduct?.productId?.let { reportedProductId = it }
            activity.reportGoToPay(productType, reportedProductId)
            val subNumber = activity.subNumber
            // When a subscription number is present, the number lock task runs instead of starting
            // the purchase directly.
            if (!subNumber.isNullOrEmpty()) {
                activity.lifecycleScope.launch { NumberLockTask(activity) }
            } else {
                activity.selectedProduct?.let { activity.startPurchase(it) }
                // The loading is shown even if no product is selected.
                activity.loading?.show()
            }
        }
    }
