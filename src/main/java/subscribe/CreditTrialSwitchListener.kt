/*
 * Handles the trial switch of AISubAndCreditActivity. On, it lists dedupedDetails and selects the
 * first product whose first pricing phase is free. Off, it lists detailValues and keeps the
 * earlier row when the old list had one. Each flip saves the old adapter's selected row in
 * displayCode2 and then replaces the adapter, so the new list, selectedProduct and the price in
 * numberText all use that one index. An empty list hides productList.
 */
package subscribe

import app.subscribe.SubscribeAdapter2 as SubscribeAICallAdapter
import android.view.View
import android.widget.CompoundButton
import app.subscribe.flow.AISubCreditBinder

/**
 * The trial switch of AISubAndCreditActivity: swaps the product list between the trial and the
 * paid products and keeps the selected position. Un-merged from
 * aicall.callbacks.CheckedChangeListener (switchId 8).
 */
class CreditTrialSwitchListener(
    private val target: AISubAndCreditActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isOn: Boolean) {
        val activity = target as AISubAndCreditActivity
        activity.updateTrialUi(!isOn)
        // The old adapter's selected row is the starting index. If the adapter is missing or of
        // another type, the cast throws and displayCode2 keeps its last value.
        try {
            val adapter = activity.binding.productList.adapter as SubscribeAICallAdapter
            activity.displayCode2 = adapter.selectedPosition
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isOn) {
            val products = activity.dedupedDetails
            if (products.isNotEmpty()) {
                val count = (activity.binding.productList.adapter as SubscribeAICallAdapter).itemCount
                // Scans as many rows as the old list had, and the first free first phase wins:
                // prices 4.99, 0, 0 give index 1. With no free product, the saved row stays
                // selected.
                for (i in 0 until count) {
                    val offer = products[i].subscriptionOfferDetails?.get(0)!!
                    if (offer.pricingPhases.pricingPhaseList[0].priceAmountMicros == 0L) {
                        activity.displayCode2 = i
                        break
                    }
                }
                activity.selectedProduct = products[activity.displayCode2]
                activity.bindProductPrice(activity.binding.numberText, activity.selectedProduct)
                // Trial list: AISubCreditBinder kinds 0 and 1, where the paid list below uses 2
                // and 3.
                activity.binding.productList.adapter = SubscribeAICallAdapter(
                    products,
                    activity,
                    false,
                    false,
                    AISubCreditBinder(activity, 0),
                    AISubCreditBinder(activity, 1),
                    noCreditUi,
                    0
                )
                activity.binding.productList.visibility = View.VISIBLE
            } else {
                activity.binding.productList.visibility = View.GONE
            }
        } else {
            // A saved row past the old list's end falls back to 0, so row 4 of a 3-row list
            // becomes 0.
            if (activity.displayCode2 > (activity.binding.productList.adapter as SubscribeAICallAdapter).itemCount - 1) {
                activity.displayCode2 = 0
            }
            val products = activity.detailValues
            if (products.isNotEmpty()) {
                activity.selectedProduct = products[activity.displayCode2]
                activity.bindProductPrice(activity.binding.numberText, activity.selectedProduct)
                activity.binding.productList.adapter = SubscribeAICallAdapter(
                    products,
                    activity,
                    false,
                    false,
                    AISubCreditBinder(activity, 2),
                    AISubCreditBinder(activity, 3),
                    noCreditUi,
                    0
                )
                activity.binding.productList.visibility = View.VISIBLE
            } else {
                activity.binding.productList.visibility = View.GONE
            }
        }
        (activity.binding.productList.adapter as SubscribeAICallAdapter).setSelectedPosition(activity.displayCode2)
        activity.binding.productList.adapter!!.notifyDataSetChanged()
    }

    private companion object {
        /** The lists' credit-UI callback: a stateless singleton in the merged listener, it changes nothing on this page. */
        val noCreditUi: (Any?) -> Unit = {}
    }
}
