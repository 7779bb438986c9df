package billing

import ai.braw.common.base.app.BaseApplication
import android.app.Activity
import app.billing.purchase.BillingListener
import app.billing.purchase.CompletionListener
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import app.chat.ChatEntryPoint
import app.order.CreateOrderParams
import dagger.hilt.EntryPoints

/**
 * Purchases started outside the subscription pages (ISubModule.purchaseProductById, the credits
 * dialog): the store purchase goes through PlayBillingClient.purchaseProduct with the app's server
 * API. It needs the product's details from an earlier store query; without them the callback hears
 * onPurchaseError and nothing is bought.
 */
object PurchaseHelper {

    /** True while a plan-credit grant (ISubModule.addPlanCredits) runs, so a second one does not start. */
    @JvmField
    var isAddingCredits = false

    /**
     * Starts the purchase of [productId] of [type] ("subs" or "inapp"; anything else counts as
     * "subs") with the order parameters [params]. [callback] hears the order and delivery results,
     * [restoreCallback] shows (true) or hides (false) the caller's loading.
     */
    @JvmStatic
    fun purchase(
        params: CreateOrderParams?,
        callback: BillingListener?,
        restoreCallback: CompletionListener?,
        activity: Activity,
        productId: String,
        type: String
    ) {
        val productType = ProductType.fromValue(type) ?: ProductType.SUBS
        val service = EntryPoints.get(BaseApplication.instance, ChatEntryPoint::class.java).getCommonService()
        PlayBillingClient.purchaseProduct(null, service, activity, productType, productId, params, callback, restoreCallback)
    }
}

/** The credits dialog's name of [PurchaseHelper] (app/dialog/DialogButtonHandler: launchBilling(..., "inapp")). */
object BillingHelper {
    @JvmStatic
    fun launchBilling(
        params: CreateOrderParams?,
        callback: BillingListener?,
        restoreCallback: CompletionListener?,
        activity: Activity,
        productId: String,
        type: String
    ) {
        PurchaseHelper.purchase(params, callback, restoreCallback, activity, productId, type)
    }
}
