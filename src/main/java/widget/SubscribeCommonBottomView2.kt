/*
 * Footer view for subscription screens. It inflates its layout into itself, sends taps on the
 * terms, privacy and restore texts to SubscribeClickListener with codes 0 to 2, and fills the
 * notes text from a product and price. bindProduct is called after construction and can be called
 * again to refresh the text.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.ProductDetails
import app.ui.binding3.TermsFooterBaseBinding
import app.subscribe.click.SubscribeClickListener
import app.logging2.Logger2
import app.util.SubscriptionViewHelper
import app.util.getStringRes
import com.aiphone.secondphonenumber.R

class SubscribeCommonBottomView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /** Read by the Java listeners (a constant the shrunk code kept in a local; never used otherwise). */
        const val DEFAULT_STYLE = 0
        private const val TAG = "SubscribeCommonBottomView2"
    }


    val binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_subscribe_common_bottom, this, true
    ) as TermsFooterBaseBinding

    init {
        binding.termsText.setOnClickListener(SubscribeClickListener(this,0))
        binding.privacyText.setOnClickListener(SubscribeClickListener(this,1))
        binding.restoreText.setOnClickListener(SubscribeClickListener(this,2))

    }

    /**
     * A null product leaves the text unchanged. A null, zero or negative price logs a warning and
     * selects the string that takes no values. Otherwise the price is rounded to a whole number
     * (12.5 gives 13, 12.4 gives 12) and inserted with the period key of the base phase's billing
     * period, which may be null.
     */
    fun bindProduct(product: ProductDetails?, price: Double?) {
        product?.let {
            if (price == null || price <= 0) {
                Logger2.warn(TAG, "Credit number is null for product: ${product.productId}")
                binding.subscriptionNotesText.text = getStringRes(R.string.notes_n_subscriptions_are_auto_renewable_in_app_purchases2)
            } else {
                // Both String.format and format here use the default locale, so the digits follow
                // the device settings.
                binding.subscriptionNotesText.text =String.format(getStringRes(R.string.notes_n_subscriptions_are_auto_renewable_in_app_purchases),
                    "%.0f".format(price),
                    SubscriptionViewHelper.instance.periodKey(
                        SubscriptionViewHelper.basePhase(product)?.billingPeriod))
            }
        }
    }
}
