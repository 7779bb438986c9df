/*
 * Handles the result of acknowledging a subscription purchase. On success it reports the purchase
 * to the order callback, marks the stored order CONFIRMED with the purchase JSON, and then starts
 * server delivery of the subscription. On failure it logs, forwards the error code and message to
 * the order callback, and sends an "apPayCsmFailed" analytics event. Both paths dereference
 * PlayBillingClient.billingExecutor with !!, so it must be set before either callback runs.
 */
package app.billing.purchase

import ai.braw.common.base.app.BaseApplication
import app.analytics.EventRouter
import app.billing.ProductInfoHolder
import app.network3.ApiService
import app.order.MessagingAutoInit
import app.logging2.Logger2
import app.util.getDataStore
import app.util.getPreference
import billing.ConsumeCallback
import com.android.billingclient.api.Purchase

/**
 * callback is only handed on to delivery; retry is copied into the message's loaded flag and
 * passed to deliverSubsProduct unchanged.
 */
class AcknowledgeConsumeCallback(
    val callback: ApiService,
    val purchase: Purchase,
    val productId: String,
    val retry: Boolean
) : ConsumeCallback {
    override fun onSuccess(s: String) {
        Logger2.log(PlayBillingClient.logTag, "acknowledgeNonConsumablePurchasesAsync -> onConsumeSuccess")
        PlayBillingClient.orderCallback?.onProductDetails(
            ProductType.SUBS,
            MessagingAutoInit().apply {
                owner = this@AcknowledgeConsumeCallback.purchase
                prefKey = this@AcknowledgeConsumeCallback.productId
                loaded = retry
                cachedValue = this@AcknowledgeConsumeCallback.purchase.orderId
                // prefKey keeps the productId given to this callback, while pendingValue holds the
                // product id the executor reads from the purchase itself.
                pendingValue = PlayBillingClient.billingExecutor!!.getProductId(this@AcknowledgeConsumeCallback.purchase)
            },
        )

        PlayBillingClient.appContext?.let {
            // The confirmation is written before delivery is requested, so the stored record
            // already shows CONFIRMED while delivery is in progress; it is skipped when no app
            // context is set.
            OrderStore.updateState(
                it,
                productId,
                OrderStatus.stringValue(OrderStatus.CONFIRMED),
                purchase.originalJson
            )
        }

        // A null orderId is sent as an empty string, and the product id sent first comes from the
        // purchase rather than from the productId field.
        PlayBillingClient.deliverSubsProduct(
            callback,
            PlayBillingClient.getFirstProductId(purchase),
            purchase.orderId ?: "",
            purchase.originalJson,
            productId,
            retry
        )
    }

    override fun onFailure(i: Int, s: String) {
        Logger2.log(
            PlayBillingClient.logTag,
            "acknowledgeNonConsumablePurchasesAsync -> onConsumeFail errorCode=$i, debugMessage=$s"
        )
        PlayBillingClient.runOnBillingThread()
        val outMessage = MessagingAutoInit().apply {
            owner = this@AcknowledgeConsumeCallback.purchase
            prefKey = this@AcknowledgeConsumeCallback.productId
            loaded = retry
            cachedValue = this@AcknowledgeConsumeCallback.purchase.orderId
            pendingValue = PlayBillingClient.billingExecutor!!.getProductId(this@AcknowledgeConsumeCallback.purchase)
        }
        PlayBillingClient.orderCallback?.onPurchaseUpdated(
            ProductType.SUBS,
            i,
            s,
            outMessage
        )
        val map = HashMap<String, Any?>()
        val prefs = getDataStore(BaseApplication.getInstance())
        map["pageName"] = getPreference(prefs, "SUBSCRIBE_PAGE_NAME", "")
        map["from"] = getPreference(prefs, "SUBSCRIBE_FROM", "")
        // displayCode is fixed at 0 on this path.
        map["displayCode"] = 0
        map["test"] = ProductInfoHolder.getGrayScaleType2()
        map["subType"] = ProductType.SUBS.name
        // These values come from the message built above, so they match what the order callback
        // received; gpa may be null.
        map["productId"] = outMessage.pendingValue as String?
        map["gpa"] = outMessage.cachedValue as String?
        map["errorCode"] = i
        map["errorMsg"] = s
        EventRouter.instance.trackSimpleEvent("apPayCsmFailed", map)
    }
}
