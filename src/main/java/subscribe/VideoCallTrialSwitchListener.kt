package subscribe

import android.view.View
import android.widget.CompoundButton
import app.analytics.EventRouter
import app.subscribe.SubscribeAdapter2
import app.subscribe.flow.SubscribeVideoCallBinder
import com.android.billingclient.api.ProductDetails

/**
 * The free-trial switch of SubscribeVideoCallPageActivity (its ivSwitch): on shows the products
 * with a free first phase and selects the first one, off shows the products without a trial. The
 * row the user had selected is kept when it exists in the new list. Split out of the merged
 * aicall.callbacks.CheckedChangeListener (its last branch, which stays out of the build); that
 * branch's SubscribeAICallAdapter is app.subscribe.SubscribeAdapter2.
 */
class VideoCallTrialSwitchListener(private val activity: SubscribeVideoCallPageActivity) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isOn: Boolean) {
        activity.updateButtonText(!isOn)
        try {
            val adapter = activity.binding.productList.adapter as SubscribeAdapter2
            activity.retryCount = adapter.selectedPosition
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isOn) {
            EventRouter.instance.trackSimpleEvent("sub_n_ft_turn_on", null)
            val products = ArrayList(activity.sortedProducts.filterIsInstance<ProductDetails>())
            if (products.isNotEmpty()) {
                val count = (activity.binding.productList.adapter as? SubscribeAdapter2)?.itemCount ?: products.size
                for (i in 0 until minOf(count, products.size)) {
                    val offer = products[i].subscriptionOfferDetails?.get(0)!!
                    if (offer.pricingPhases.pricingPhaseList[0].priceAmountMicros == 0L) {
                        activity.retryCount = i
                        break
                    }
                }
                if (activity.retryCount > products.size - 1) activity.retryCount = 0
                activity.selectedProduct = products[activity.retryCount]
                activity.bindProductPrice(activity.binding.notesText, activity.selectedProduct)
                // Trial list: binders 3 (select) and 4 (button text).
                activity.binding.productList.adapter = SubscribeAdapter2(
                    products,
                    activity,
                    activity.isDirectPlanMode,
                    false,
                    SubscribeVideoCallBinder(activity, 3),
                    SubscribeVideoCallBinder(activity, 4),
                    noCreditUi,
                    0
                )
                activity.binding.productList.visibility = View.VISIBLE
            } else {
                activity.binding.productList.visibility = View.GONE
            }
        } else {
            if (activity.retryCount > ((activity.binding.productList.adapter as? SubscribeAdapter2)?.itemCount ?: 0) - 1) {
                activity.retryCount = 0
            }
            val products = activity.noFreeTrialProducts
            // Out-of-range retryCount hides the list rather than indexing past the end.
            if (products.isNotEmpty() && products.size > activity.retryCount) {
                activity.selectedProduct = products[activity.retryCount]
                activity.bindProductPrice(activity.binding.notesText, activity.selectedProduct)
                // Paid list: binders 5 (select) and 6 (button text).
                activity.binding.productList.adapter = SubscribeAdapter2(
                    products,
                    activity,
                    activity.isDirectPlanMode,
                    false,
                    SubscribeVideoCallBinder(activity, 5),
                    SubscribeVideoCallBinder(activity, 6),
                    noCreditUi,
                    0
                )
                activity.binding.productList.visibility = View.VISIBLE
            } else {
                activity.binding.productList.visibility = View.GONE
            }
        }
        (activity.binding.productList.adapter as? SubscribeAdapter2)?.setSelectedPosition(activity.retryCount)
        activity.binding.productList.adapter?.notifyDataSetChanged()
    }

    private companion object {
        /** The lists' credit-UI callback: a stateless singleton in the merged listener, it changes nothing on this page. */
        val noCreditUi: (Any?) -> Unit = {}
    }
}
