package app.subscribe

import android.view.View
import app.analytics.EventRouter
import app.billing.purchase.PlayBillingClient
import app.billing.purchase.ProductType
import app.billing.purchase.RestoreDoneListener
import app.logging2.Logger2
import app.order.CreateOrderParams
import app.util.SubscriptionViewHelper
import com.android.billingclient.api.ProductDetails
import subscribe.GetCreditsActivity

/**
 * A credits plan row of MultiModeAdapter (mode 0, on GetCreditsActivity): buys the row's product
 * as an in-app purchase, redraws the list and logs the plan.
 * Un-merged from app.subscribe.ActionClickListener (mode 1); adapter, position and plan name as it
 * passed them. The page is the adapter's host; the order carries the one-time price, as the other
 * credit purchases do (AISubCreditPurchase).
 */
class CreditPlanClickListener(
    @JvmField val adapter: MultiModeAdapter,
    @JvmField val position: Int,
    @JvmField val name: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A fast repeat click returns before the purchase, the redraw and the analytics event.
        if (SubscriptionViewHelper.instance.isFastClick()) {
            return
        }
        val activity = adapter.host as GetCreditsActivity
        val productMap = adapter.data as Map<*, *>
        // Position indexes the map's key iteration order, so the map order must match the
        // displayed order.
        val product = productMap[productMap.keys.toList()[position]] as ProductDetails?
        // A missing product skips the purchase, but the redraw and the balance_credit_add event
        // still happen.
        if (product != null) {
            val productId = product.productId
            val price = product.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
            Logger2.logInfo("tagApSubGetCreditsActivity", "begin purchase productId:$productId $price")
            val params = CreateOrderParams()
            params.price = price
            // This row always buys as INAPP.
            val productType = ProductType.INAPP
            activity.reportGoToPay(productType, productId)
            PlayBillingClient.purchaseProduct(
                null, activity.commonService, activity, productType,
                productId, params, activity, RestoreDoneListener()
            )
        }
        adapter.notifyDataSetChanged()
        EventRouter.instance.trackSimpleEvent("balance_credit_add", mapOf("plan" to name))
    }
}
