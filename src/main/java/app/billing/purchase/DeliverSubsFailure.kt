/*
 * Handles a failed subscription delivery to the server. It logs the failure, forwards the status
 * and message to the order callback with the order's credentials, reports a failed page result,
 * and sends an "apPayDeliverFailed" analytics event including network reachability. The stored
 * order, keyed by toastMessage, is then deleted unless the status is -1.
 */
package app.billing.purchase

import ai.braw.common.base.app.BaseApplication
import app.analytics.EventRouter
import app.billing.ProductInfoHolder
import app.network2.NetworkMonitor
import app.order.OrderCredentials
import app.logging2.Logger2
import app.util.getDataStore
import app.util.getPreference
import callback.Completion

class DeliverSubsFailure(
    val productId: String,
    val toastMessage: String,
    val purchaseToken: String,
    val gpaOrderId: String,
    val retry: Boolean,
) : Completion {
    override fun onFailure(p1: Int, p2: String?, p3: Int): Any? {
        // p1 is used only in the log line; p3, the order status, is what the callback and the
        // analytics event receive.
        val errorCode = p1 as Int?
        val errorMsg = p2 as String?
        val orderStatus = p3 as Int

        Logger2.logError(
            PlayBillingClient.logTag,
            "deliverSubsProduct -> onFailure errorCode=" + errorCode + " errorMsg=" + errorMsg + ", orderstatus=" + orderStatus
        )
        PlayBillingClient.runOnBillingThread()
        // The credentials carry the product id, the stored-order key, the purchase token and the
        // order id for the order callback.
        val credentials = OrderCredentials(0)
        credentials.name = productId
        credentials.region = toastMessage
        credentials.token = purchaseToken
        credentials.code = gpaOrderId

        // orderStatus fills both status arguments of the callback.
        PlayBillingClient.orderCallback?.onPurchaseStarted(ProductType.SUBS, orderStatus, errorMsg, orderStatus, credentials, retry)
        EventRouter.instance.reportPageResult(credentials.name, "onConsumeFail", false)
        val map = HashMap<String, Any?>()
        val prefs = getDataStore(BaseApplication.getInstance())
        map["pageName"] = getPreference(prefs, "SUBSCRIBE_PAGE_NAME", "")
        map["from"] = getPreference(prefs, "SUBSCRIBE_FROM", "")
        map["displayCode"] = 0
        map["test"] = ProductInfoHolder.getGrayScaleType2()
        map["subType"] = ProductType.SUBS.name
        map["productId"] = productId
        map["gpa"] = gpaOrderId
        if (retry) {
            map["retry"] = 1
        } else {
            map["retry"] = 0
        }

        // errorCode in the event is the order status, not p1.
        map["errorCode"] = orderStatus
        map["errorMsg"] = errorMsg

        val hasNet = NetworkMonitor.isNetworkReachable()
        // Reachability is read when the failure is handled and sent as 1 or 0.
        map["hasNet"] = if (hasNet) 1 else 0

        EventRouter.instance.trackSimpleEvent(
            "apPayDeliverFailed",
            map
        )
        // A status of -1 keeps the stored order. Any other status deletes it, for example 2
        // removes the record keyed by toastMessage, provided an app context exists.
        if (orderStatus == -1) return null
        PlayBillingClient.appContext?.let { OrderStore.delete(it, toastMessage) }
        return null
    }
}
