/*
 * Handles the result of consuming an in-app purchase. On success it reports the purchase to the
 * order callback, sends an "apPayCsmSuccess" analytics event, marks the stored order CONFIRMED,
 * and starts in-app delivery to the server. On failure it only logs and forwards the code and
 * message to the order callback: no analytics event is sent and the stored order is left
 * unchanged.
 */
package app.billing.purchase

import ai.braw.common.base.app.BaseApplication
import android.content.Context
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
 * context is passed only to deliverInAppProduct; the stored-order update uses
 * PlayBillingClient.appContext instead.
 */
class ConsumablePurchaseCallback(
    val callback: ApiService,

    val context: Context,

    val purchase: Purchase,

    val productId: String
) : ConsumeCallback {

    override fun onSuccess(p1: String) {
        Logger2.log(PlayBillingClient.logTag, " handleConsumablePurchasesAsync success ")
        val outMessage = MessagingAutoInit().apply {
            owner = purchase
            prefKey = productId
            cachedValue = purchase.orderId
            // pendingValue needs PlayBillingClient.billingExecutor to be set; a null executor
            // throws here.
            pendingValue = PlayBillingClient.billingExecutor!!.getProductId(purchase)
        }
        PlayBillingClient.orderCallback?.onProductDetails(ProductType.INAPP, outMessage)

        val map = HashMap<String, Any?>()
        val prefs = getDataStore(BaseApplication.getInstance())
        map["pageName"] = getPreference(prefs, "SUBSCRIBE_PAGE_NAME", "")
        map["from"] = getPreference(prefs, "SUBSCRIBE_FROM", "")
        map["displayCode"] = 0
        map["test"] = ProductInfoHolder.getGrayScaleType2()
        map["subType"] = ProductType.SUBS.name
        map["productId"] = outMessage.pendingValue as String?
        map["gpa"] = outMessage.cachedValue as String?

        EventRouter.instance.trackSimpleEvent(
            "apPayCsmSuccess",
            map
        )
        // The order is confirmed before delivery is requested, so a failed delivery finds the
        // record already CONFIRMED.
        PlayBillingClient.appContext?.let {
            OrderStore.updateState(
                it,
                productId,
                OrderStatus.stringValue(OrderStatus.CONFIRMED),
                purchase.originalJson
            )
        }
        // retry is always false here, so a delivery started from consumption is reported as a
        // first attempt.
        PlayBillingClient.deliverInAppProduct(context, callback, purchase, productId, false)
    }

    override fun onFailure(code: Int, message: String) {
        Logger2.log(PlayBillingClient.logTag, " handleConsumablePurchasesAsync failed $code $message")
        // The message is built only when an order callback is registered; with none, a failure is
        // only logged.
        PlayBillingClient.orderCallback?.let {
            val outMessage = MessagingAutoInit().apply {
                owner = purchase
                prefKey = productId
                cachedValue = purchase.orderId
                pendingValue = PlayBillingClient.billingExecutor!!.getProductId(purchase)
            }

            PlayBillingClient.orderCallback?.onPurchaseUpdated(
                ProductType.INAPP,
                code,
                message,
                outMessage
            )
        }
    }
}
