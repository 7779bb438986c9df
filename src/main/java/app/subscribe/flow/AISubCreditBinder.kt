/*
 * Adapts one of the credit screen's callbacks, chosen by kind, into a single untyped function, so
 * each caller hands over either a product or a flag.
 */
package app.subscribe.flow

import subscribe.AISubAndCreditActivity
import com.android.billingclient.api.ProductDetails
import android.view.View

/**
 * Kinds 0, 2 and 4 take a ProductDetails; every other kind takes a Boolean.
 */
internal class AISubCreditBinder(private val activity: AISubAndCreditActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0, 2, 4 -> activity.setSelectedProduct(value as ProductDetails)
            1, 3, 5 -> activity.updateTrialUi(value as Boolean)
            else -> {
                val locked = value as Boolean
                // AISubCreditPurchase reads this flag to decide whether to lock the number or to
                // buy.
                activity.isNumberLocked = locked
                // A locked number hides both toggle views, and an unlocked number shows them
                // again.
                if (locked) {
                    activity.binding.primaryToggleView.visibility = View.GONE
                    activity.binding.secondaryToggleView.visibility = View.GONE
                } else {
                    activity.binding.primaryToggleView.visibility = View.VISIBLE
                    activity.binding.secondaryToggleView.visibility = View.VISIBLE
                }
            }
        }
    }
}
