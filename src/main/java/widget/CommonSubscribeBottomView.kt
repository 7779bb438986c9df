/*
 * Compound view that inflates the common subscribe footer into itself and sends taps on its
 * primary and secondary buttons to ServiceClickListener with codes 0 and 1.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.subscribe.binding.LayoutSubscribeCommonBottomBinding
import app.subscribe.click.ServiceClickListener
import com.aiphone.secondphonenumber.R

class CommonSubscribeBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child. The property
     * initializer runs before init, so the binding exists when the listeners are attached.
     */
    val binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_subscribe_common_bottom, this, true
    ) as LayoutSubscribeCommonBottomBinding

    init {
        binding.primaryButton.setOnClickListener(ServiceClickListener(context,0))
        binding.secondaryButton.setOnClickListener(ServiceClickListener(context,1))
    }
}
