/*
 * Horizontally scrolling strip of prompt labels inflated through data binding into
 * containerLayout. updateSelection enables or disables every label and marks as selected each one
 * whose text matches the selected label.
 */
package ai.braw.libchatinput.aireply.common.view

import ai.braw.libchatinput.aireply.common.model.PromptData
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.aiphone.secondphonenumber.R
import app.databinding3.ScrollContainerBinding

class PromptLabelHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    val binding: ScrollContainerBinding

    init {
        // Attached to this view, so the inflated layout becomes its child.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_label_horizontal_scroll_view,
            this,
            true
        )
    }

    /**
     * Lateinit; invoking it before a caller assigns it throws.
     */
    lateinit var itemClickListener: (Any) -> Unit
    var promptData: PromptData? = null
    var labelsEnabled = false
    private var selectedView: TextView? = null
    var flagSelected: Boolean = false

    fun updateSelection(isEnabled: Boolean, keepSelected: Boolean = false) {
        labelsEnabled = isEnabled
        // Every child of containerLayout must be a TextView or the cast throws.
        for (i in 0 until binding.containerLayout.childCount) {
            val view = binding.containerLayout.getChildAt(i) as TextView
            if (view == selectedView) {
                // With isEnabled false and keepSelected true, the selected label stays enabled
                // while all the others are disabled.
                if (!isEnabled && keepSelected) {
                    view.isEnabled = true
                } else {
                    view.isEnabled = isEnabled
                }
            } else {
                view.isEnabled = isEnabled
            }
            if (!isEnabled && view == selectedView) {

            }
            // Matches by text, so labels duplicating the selected text are also selected; with no
            // selected view none match.
            view.isSelected = (view.text.toString() == selectedView?.text?.toString())
        }
    }
}
