/*
 * Runs after the server reports a successful subscription delivery, as a no-argument function that
 * always returns null. When an app context exists, it removes the stored order keyed by message
 * and asks the first IAiChat provider found through ServiceLoader to refresh. It then starts a
 * background user sync, notifies the order callback, and reports the page result, an
 * "apPayDeliverSuccess" event and a price event for productId.
 */
package app.billing.purchase

import ai.braw.common.base.app.BaseApplication
import app.analytics.EventRouter
import app.billing.ProductInfoHolder
import app.info.IAiChat
import app.logging2.Logger2
import app.util.getDataStore
import app.util.getPreference
import app.util.userSyncCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ServiceLoader

class DeliverSubsSuccess(
    val message: String,
    val productId: String,
    val gpaOrderId: String,
    val retry: Boolean,
) : () -> Any? {
    override fun invoke(): Any? {
        Logger2.log(PlayBillingClient.logTag, "deliverSubsProduct -> onSuccess")
        PlayBillingClient.runOnBillingThread()
        PlayBillingClient.appContext?.let {
            OrderStore.delete(it, message)

            // Only the first provider is used; if none is registered, the refresh is skipped. The
            // lookup happens only when an app context is set.
            val aiChatService =
                ServiceLoader.load(IAiChat::class.java).iterator()
            if (aiChatService.hasNext()) {
                val value = aiChatService.next()
                if (value != null) {
                    value.refreshData()
                }
            }
        }

        // The sync is launched in a new IO scope and not awaited, so the callbacks below may run
        // before it finishes.
        CoroutineScope(Dispatchers.IO).launch { userSyncCoroutine() }
        PlayBillingClient.orderCallback?.onSubscriptionChanged(
            ProductType.SUBS,
            productId,
            gpaOrderId,
            retry
        )
        EventRouter.instance.reportPageResult(productId, "onConsumeSuccess", true)

        val map = HashMap<String, Any?>()
        val prefs = getDataStore(BaseApplication.getInstance())
        map["pageName"] = getPreference(prefs, "SUBSCRIBE_PAGE_NAME", "")
        map["from"] = getPreference(prefs, "SUBSCRIBE_FROM", "")
        map["displayCode"] = 0
        map["test"] = ProductInfoHolder.getGrayScaleType2()
        map["subType"] = ProductType.SUBS.name
        map["productId"] = productId
        map["gpa"] = gpaOrderId
        // The retry flag is sent as 1 or 0.
        if (retry) {
            map["retry"] = 1
        } else {
            map["retry"] = 0
        }

        EventRouter.instance.trackSimpleEvent(
            "apPayDeliverSuccess",
            map
        )
        // The price event uses the product details looked up by this productId, rather than any id
        // taken from a purchase.
        PlayBillingClient.reportPriceEvent(
            PlayBillingClient.getProductDetails(productId),
            ProductType.SUBS
        )
        return null
    }
}
