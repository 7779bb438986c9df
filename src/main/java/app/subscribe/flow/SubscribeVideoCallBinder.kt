/*
 * Adapts one of the video call screen's callbacks, chosen by kind, into a single untyped function
 * that takes either a product or a flag.
 */
package app.subscribe.flow

import android.view.View
import com.android.billingclient.api.ProductDetails
import subscribe.SubscribeVideoCallPageActivity

internal class SubscribeVideoCallBinder(private val activity: SubscribeVideoCallPageActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Product kinds cast the value to ProductDetails, so any other value type throws.
            0, 3, 5 -> activity.selectProduct(value as ProductDetails)
            1, 4 -> activity.updateButtonText(value as Boolean)
            2 -> {
                val success = value as Boolean
                activity.needsSubModuleInit = success
                // A true flag hides both toggle views, and false shows them.
                if (success) {
                    activity.binding.primaryToggleView.visibility = View.GONE
                    activity.binding.secondaryToggleView.visibility = View.GONE
                } else {
                    activity.binding.primaryToggleView.visibility = View.VISIBLE
                    activity.binding.secondaryToggleView.visibility = View.VISIBLE
                }
            }
            else -> activity.updateButtonText(value as Boolean)
        }
    }
}
