/*
 * Runs after the server reports a successful in-app delivery, as a no-argument function that
 * always returns null. It removes the stored order keyed by message, starts a user sync in the
 * background, notifies the order callback, and reports the page result, an "apPayDeliverSuccess"
 * analytics event and a price event for the product. Every product id it reports is the first
 * product id of the purchase.
 */
package app.billing.purchase

import ai.braw.common.base.app.BaseApplication
import app.analytics.EventRouter
import app.billing.ProductInfoHolder
import app.logging2.Logger2
import app.util.getDataStore
import app.util.getPreference
import app.util.userSyncCoroutine
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeliverInAppSuccess(
    val purchase: Purchase,
    val message: String,
    val retry: Boolean,
) : () -> Any? {

    override fun invoke(): Any? {
        Logger2.log(PlayBillingClient.logTag, "deliverInAppProduct -> onSuccess")
        PlayBillingClient.runOnBillingThread()
        // The order record is removed only when an app context is available; otherwise it stays in
        // storage.
        PlayBillingClient.appContext?.let { OrderStore.delete(it, message) }
        // The sync runs in a new IO scope that is not awaited, so invoke returns before it
        // finishes.
        CoroutineScope(Dispatchers.IO).launch { userSyncCoroutine() }
        PlayBillingClient.orderCallback?.onSubscriptionChanged(
            ProductType.INAPP,
            PlayBillingClient.getFirstProductId(purchase),
            purchase.orderId,
            retry
        )
        EventRouter.instance.reportPageResult(PlayBillingClient.getFirstProductId(purchase), "onConsumeSuccess", true)
        val map = HashMap<String, Any?>()
        val prefs = getDataStore(BaseApplication.getInstance())
        map["pageName"] = getPreference(prefs, "SUBSCRIBE_PAGE_NAME", "")
        map["from"] = getPreference(prefs, "SUBSCRIBE_FROM", "")
        map["displayCode"] = 0
        map["test"] = ProductInfoHolder.getGrayScaleType2()
        map["subType"] = ProductType.INAPP.name

        map["productId"] = PlayBillingClient.getFirstProductId(purchase)
        map["gpa"] = purchase.orderId
        // The retry flag is sent as 1 or 0 rather than as a boolean.
        if (retry) {
            map["retry"] = 1
        } else {
            map["retry"] = 0
        }

        EventRouter.instance.trackSimpleEvent(
            "apPayDeliverSuccess",
            map
        )
        PlayBillingClient.reportPriceEvent(
            PlayBillingClient.getProductDetails(PlayBillingClient.getFirstProductId(purchase)),
            ProductType.INAPP
        )
        return null
    }
}
