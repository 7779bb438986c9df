/*
 * Requests upgrade product configs for the chat page and either posts a ChatUpgradeUiRunnable to
 * the UI thread or passes the offered product ids to PlayBillingClient. A failed request or empty
 * data ends on the UI runnable (modes 1 and 0). Otherwise the flow continues asynchronously
 * through ProductDetailsCallback wrapping PurchaseResultCallback, which shares the request,
 * completion callback, result ref and power helper.
 */
package unnamed

import ai.braw.common.base.activity.BaseActivity
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ProductConfigReq
import app.analytics.EventRouter
import helper.SubscribePagePowerHelper
import app.network3.ApiService
import app.info.ISubModule
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import app.logging2.Logger2
import app.util.GsonUtils

internal class ChatUpgradeSubscribeCoroutine(
    private val sourcePage: String,
    private val apiService: ApiService,
    private val baseActivity: BaseActivity,
    private val subscribeModule: ISubModule,
    private val onTaskComplete: Function1<Any?, Unit>,
    private val coroutineResult: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val subscribePagePowerHelper: SubscribePagePowerHelper
) {

    suspend fun execute() {
        val user = BaseApplication.getInstance().user
        // A null aiToken is sent as an empty string; this same request object is later reported as
        // JSON or handed to the billing callbacks.
        val productConfigReq = ProductConfigReq(sourcePage, 3, "phonePlan", user.aiToken ?: "", showClientType = 17)
        val response = apiService.upgradeProductConfig(productConfigReq)
        // Both the success flag and non-null data are required; either failing leads to the mode 1
        // branch.
        if (response.isSuccess && response.data != null) {
            if (response.data!!.isEmpty()) {
                Logger2.w("tagApSubBaseSubscribeActivity", "showUpgradeSubscribeDialogForChatPage response data is empty")
                EventRouter.instance.reportPageShow(productConfigReq.showClientType, GsonUtils.toJson(productConfigReq), false)
                // Mode 0: no products were offered for the upgrade
                baseActivity.runOnUiThread(ChatUpgradeUiRunnable(baseActivity, 0, onTaskComplete))
                return
            }
            // One id per config entry, in response order, duplicates kept.
            val billingProductIds = response.data!!.map { it.productId }
            // Returns without waiting; purchase results arrive later through the callback chain.
            PlayBillingClient.connectToPlayBilling(
                apiService, BaseApplication.getInstance().applicationContext,
                ProductType.SUBS, billingProductIds,
                "ChatPageUpgrade",
                null, ProductDetailsCallback(PurchaseResultCallback(productConfigReq, onTaskComplete, coroutineResult, baseActivity, subscribePagePowerHelper)),
                MediaSurfaceLogger()
            )
        } else {
            // Mode 1: the product config request failed
            baseActivity.runOnUiThread(ChatUpgradeUiRunnable(productConfigReq, 1, onTaskComplete))
        }
    }
}
