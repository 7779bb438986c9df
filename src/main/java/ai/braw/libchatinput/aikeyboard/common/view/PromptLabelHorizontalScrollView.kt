/*
 * Shows prompt names as a horizontal row of tappable labels, with at most one selected at a time.
 * addPromptLabels appends one styled TextView per PromptData and reports taps to
 * itemClickListener. setItemsClickable turns tapping on or off for existing labels and for labels
 * added later.
 */
package ai.braw.libchatinput.aikeyboard.common.view

import ai.braw.libchatinput.aikeyboard.common.model.PromptData

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.aiphone.secondphonenumber.R

import databinding.LayoutLabelHorizontalScrollViewBinding

import extension.dp2px

import listener.OnPromptClickListener

public class PromptLabelHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr :Int=0
) : HorizontalScrollView(context, attrs, defStyleAttr) {


    private val binding: LayoutLabelHorizontalScrollViewBinding
    private var selectedPrompt: PromptData? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(
                context
            ), R.layout.layout_label_horizontal_scroll_view, this, true
        )
    }

    /**
     * New labels are added after any that are already there, because the container is not cleared
     * here.
     */
    fun addPromptLabels(data: List<PromptData>) {
        for (datum in data) {
            val promptLabel = TextView(context)
            promptLabel.text = datum.aiName
            promptLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            promptLabel.setPadding(
                context.dp2px(12f), context.dp2px(6f), context.dp2px(12f),
                context.dp2px(6f)
            )
            promptLabel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.aurora_ai_keyboard_wirte_topic_color
                )
            )
            promptLabel.setBackgroundResource(R.drawable.aurora_ai_keyboard_label_bg)
            // New labels take the current clickable flag, so it does not matter whether this runs
            // before or after setItemsClickable.
            promptLabel.setEnabled(this.itemsClickable)
            promptLabel.setOnClickListener {
                // The previous label is deselected first, so only one label stays selected.
                // itemClickListener must be assigned before any tap, because the unset lateinit
                // property throws.
                labelView?.isSelected = false
                promptLabel.isSelected = true
                labelView = promptLabel
                selectedPrompt = datum
                itemClickListener.onItemClick(datum)
            }
            binding.labelContainer.addView(promptLabel)
            // The layout params are read after addView, since a new view has none until the
            // container assigns them. The margins then change them in place.
            val params =
                promptLabel.getLayoutParams() as LinearLayout.LayoutParams
            params.topMargin = context.dp2px(10f)
            params.bottomMargin = context.dp2px(10f)
            params.leftMargin = context.dp2px(4f)
            params.rightMargin = context.dp2px(4f)
        }
    }

    lateinit var itemClickListener: OnPromptClickListener

    private var itemsClickable = false

    private var enabled = false

    private var labelView: TextView? = null



    fun setItemsClickable(enable: Boolean) {
        this.itemsClickable = enable
        for (i in 0..<binding.labelContainer.getChildCount()) {
            // Each child is cast to TextView, which matches the labels that addPromptLabels adds.
            val child = binding.labelContainer.getChildAt(i) as TextView
            child.setEnabled(enable)
        }
    }
}
