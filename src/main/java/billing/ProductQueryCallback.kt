package billing

import ai.braw.common.base.activity.BaseActivity
import app.billing.purchase.OrderResultListener
import app.billing.purchase.ProductType
import app.logging2.Logger2
import com.android.billingclient.api.ProductDetails

/**
 * The store's product-details answer for the manage-subscription page
 * (PlayBillingClient.connectToPlayBilling's result callback): kind 1 is the query of the current
 * subscription (ManageSubscriptionLoader, [list] = the user's apPls), kind 2 the query of the
 * upgrade products (ManageSubcriptionActivity.loadProducts, [list] = the server's upgrade list).
 * The details stay in PlayBillingClient's cache, where the page's purchase finds them; the page's
 * loading ends with the answer. ManageSubcriptionActivity names it ConnectionState.
 */
class ProductQueryCallback(
    private val activity: BaseActivity,
    private val kind: Int,
    private val list: List<*>?
) : OrderResultListener {

    override fun onOrderResult(
        type: ProductType?,
        details: java.util.LinkedHashMap<String, ProductDetails>?,
        responseCode: Int,
        debugMessage: String?
    ) {
        Logger2.log(
            "tagApSubManageActivity",
            "product details kind:$kind code:$responseCode count:${details?.size ?: 0} of ${list?.size ?: 0} msg:$debugMessage"
        )
        activity.runOnUiThread {
            if (!activity.isFinishing && !activity.isDestroyed) activity.loading?.dismiss()
        }
    }
}
