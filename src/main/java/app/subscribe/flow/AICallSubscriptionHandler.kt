package app.subscribe.flow

import subscribe.AICallSubcriptionActivity
import com.android.billingclient.api.ProductDetails

/**
 * index 0, 2 and 4 expect an ProductDetails. Every other index expects a Boolean, and a mismatch throws
 * ClassCastException.
 */
class AICallSubscriptionHandler(
    private val activity: AICallSubcriptionActivity,
    private val index: Int,
) : Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        when (index) {
            0, 2, 4 -> {
                this.handleInfo(obj as ProductDetails)
            }
            else -> {
                val value = obj as Boolean
                activity.updateTrialUi(value)
            }
        }
    }

    fun handleInfo(info: ProductDetails) {
        // selectedProduct is assigned before the price is bound.
        activity.selectedProduct = info
        activity.bindProductPrice(activity.notesText, info)
    }
}
