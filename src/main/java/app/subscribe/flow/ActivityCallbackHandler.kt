/*
 * One callback class whose behaviour is chosen by the index fixed at construction, so a single
 * type serves several result slots of the number subscription screen. Indices 0, 2 and 4 set the
 * selected product, and 1, 3 and 5 update the trial button. Any other index stores useAltSubscribe
 * and hides or shows the standard plan views.
 */
package app.subscribe.flow

import subscribe.AINumberSubcriptionActivity

/** Even indices below 6 receive a product, all others a boolean flag. */
internal class ActivityCallbackHandler(
    private val activity: AINumberSubcriptionActivity,
    private val index: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0, 2, 4 -> {
                val product = p1 as com.android.billingclient.api.ProductDetails
                activity.setSelectedProduct(product)
            }
            else -> {
                val flag = p1 as Boolean
                when (index) {
                    1, 3, 5 -> activity.updateTrialButton(flag)
                    else -> {
                        activity.useAltSubscribe = flag
                        if (flag) {
                            // 8 is View.GONE and 0 is View.VISIBLE, so the alternate path removes
                            // the standard plan section from the layout.
                            activity.binding.standardPlanView.setVisibility(8)
                            activity.binding.standardPlanInfo.setVisibility(8)
                            activity.binding.standardPlanHint.setVisibility(8)
                        } else {
                            activity.binding.standardPlanView.setVisibility(0)
                            activity.binding.standardPlanInfo.setVisibility(0)
                            activity.binding.standardPlanHint.setVisibility(0)
                        }
                    }
                }
            }
        }
    }
}
