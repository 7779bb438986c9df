/*
 * Handles a failed in-app delivery of one Purchase: it logs the failure, passes it to the order
 * callback with the purchase's first product ID and order ID, sends a page result and an
 * "apPayDeliverFailed" tracking event, then may delete the stored order keyed by action.
 */
package app.billing.purchase

import ai.braw.common.base.app.BaseApplication
import app.analytics.EventRouter
import callback.Completion
import com.android.billingclient.api.Purchase
import app.billing.purchase.OrderStore
import app.network2.NetworkMonitor
import app.order.OrderCredentials
import app.billing.ProductInfoHolder
import app.logging2.Logger2
import app.util.getDataStore2
import app.util.getPreference
/**
 * In-app delivery failure callback.
 */
class InAppDeliveryFailureHandler(
    val purchase: Purchase,
    val action: String,
    val isRestoreQuery: Boolean
) : Completion {

    /**
     * errorCode is only logged; orderStatus fills both status arguments of the callback and the
     * tracked errorCode.
     */
    override fun onFailure(
        errorCode: Int,
        errorMsg: String?,
        orderStatus: Int
    ): Any? {
        Logger2.log("deliverInAppProduct -> onFailure errorCode=$errorCode errorMsg=$errorMsg, " + "orderstatus=$orderStatus")
        PlayBillingClient.runOnBillingThread()
        val deliveryInfo = OrderCredentials(0).apply {
            name = PlayBillingClient.getFirstProductId(purchase)
            code = purchase.orderId
        }
        // The safe call skips notification when no order callback is set.
        PlayBillingClient.orderCallback?.onPurchaseStarted(
            ProductType.INAPP, orderStatus, errorMsg, orderStatus, deliveryInfo, isRestoreQuery
        )
        EventRouter.instance.reportPageResult(deliveryInfo.name, "onConsumeFail", false)
        val tracking = HashMap<String, Any?>()
        val dataStore = getDataStore2(BaseApplication.getInstance())
        tracking["pageName"] = dataStore.getPreference("SUBSCRIBE_PAGE_NAME", "")
        tracking["from"] = dataStore.getPreference("SUBSCRIBE_FROM", "")
        tracking["displayCode"] = 0
        tracking["test"] = ProductInfoHolder.getGrayScaleType2()
        tracking["subType"] = ProductType.INAPP.name
        tracking["productId"] = deliveryInfo.name
        tracking["gpa"] = deliveryInfo.code
        // Restore-query calls report 1, all others 0.
        tracking["retry"] = if (isRestoreQuery) 1 else 0
        tracking["errorCode"] = orderStatus
        tracking["errorMsg"] = errorMsg
        tracking["hasNet"] = if (NetworkMonitor.isNetworkReachable()) 1 else 0
        EventRouter.instance.trackSimpleEvent("apPayDeliverFailed", tracking)
        // Status -1 keeps the stored order; any other status deletes the entry saved under action,
        // but only when the billing client holds an app context.
        if (orderStatus != -1) {
            val ctx = PlayBillingClient.appContext
            if (ctx != null) {
                OrderStore.delete(ctx, action)
            }
        }
        return null
    }
}
