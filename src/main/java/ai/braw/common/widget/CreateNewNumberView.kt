/*
 * A clickable card whose click handling, icon and own visibility follow the first entry of the
 * current user's `apPls` list. `updateViewState` runs in init and can be called again to re-read
 * the user. Each call installs a new click listener bound to the user object read at that moment.
 */
package ai.braw.common.widget

import ai.braw.common.base.app.BaseApplication
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.aiphone.secondphonenumber.R
import app.binding2.LayoutCreateNewNumberBinding
import app.util.visibilityOf
class CreateNewNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this layout when the view is constructed.
     */
    val binding =
        DataBindingUtil.inflate<LayoutCreateNewNumberBinding>(LayoutInflater.from(context), R.layout.layout_create_new_number, this, true)
    var onViewClickListener: (() -> Unit)? = null
    var isActive = false
    var apType = ""

    init {
        updateViewState()
    }

    fun updateViewState() {
        val user_2 = BaseApplication.getInstance().user
        // False when `apPls` is empty or the first entry's `apSts` is not "1"; `apType` is then
        // forced to "".
        isActive = user_2.apPls.firstOrNull()?.apSts == "1"
        apType = if (isActive) user_2.apPls.firstOrNull()?.apTp ?: "" else ""
        // Replaces any earlier listener. Clicks do nothing unless `apis` is "1"; when inactive or
        // `apType` is "2", the view disables itself before calling back, so later clicks are not
        // delivered.
        setOnClickListener {
            if (user_2.apis != "1") {
                return@setOnClickListener
            }
            if (!isActive || apType == "2") {
                it.isEnabled = false
            }
            onViewClickListener?.invoke()
        }
        if (isActive) {
            if (apType == "2") {
                binding.iconView.visibility = View.GONE
                return
            }
            if (apType == "3") {
                // A missing entry gives 0, which changes neither the icon nor the view's
                // visibility.
                val apMulPh = user_2.apPls.firstOrNull()?.apMulPh ?: 0
                if (apMulPh == 1) {
                    binding.iconView.visibility = View.VISIBLE
                }
                if (apMulPh > 1) {
                    binding.iconView.visibility = View.GONE
                    // Counts the comma-separated parts: "a,b" gives 2, a null `apPhNum` gives 0.
                    val length = user_2.apPls.firstOrNull()?.apPhNum?.split(",")?.size ?: 0
                    // With `apMulPh` 2 and "a,b", visibilityOf gets false; with `apMulPh` 3 it
                    // gets true.
                    visibility = visibilityOf(length != apMulPh)
                }
            }
        } else {
            binding.iconView.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun setBackground(resId: Int) {
        binding.rootLayout.setBackgroundResource(resId)
    }
}
