/*
 * Updates the Improve area of the AI reply panel from values that arrive untyped, with the branch
 * chosen once per instance by id. id 0 rebuilds the prompt labels, 1 shows streamed result text, 2
 * and 4 react to the typing and has-input flags, 3 clears a stale result, and any other id sends a
 * tapped prompt as a stream request. The branches share state on the area: the else branch writes
 * lastInput and receiver, branches 2 and 4 read lastInput to enable retry, and branch 3 compares
 * the current input with receiver.
 */
package app.aireply.ui

import ai.braw.libchatinput.aireply.common.model.PromptData
import ai.braw.libchatinput.aireply.common.view.PromptLabelHorizontalScrollView
import ai.braw.libchatinput.aireply.improve.ImproveView
import ai.braw.libchatinput.remote.model.SMSStreamReq
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.analytics.EventTracker
import app.util.dpToPx
import app.util.printLog
import com.aiphone.secondphonenumber.R

/**
 * Each branch casts the value to the type it expects, so a value of another type, or null where
 * the cast is non-null, throws.
 */
class ImproveCallback(
    private val area: ImproveView,
    private val id: Int,
) : Function1<Any?, kotlin.Unit> {
    override fun invoke(obj: Any?) {
        val it: Any? = obj
        when (id) {
            0 -> {
                val topicList = it as List<PromptData>
                area.binding?.promptLabelView?.apply {
                    // Labels are rebuilt on every delivery; existing labels in the container are
                    // replaced.
                    addPromptLabels(this, topicList)
                }
            }
            1 -> {
                val v = it as String?
                area.binding?.scrollView?.let { scrollView ->
                    scrollView.fullScroll(View.FOCUS_DOWN)
                }
                area.binding?.tvResult?.text = v
                // Null or empty text leaves visibility as it was; branch 2 hides the view when
                // typing starts.
                if (v.isNullOrEmpty().not()) {
                    area.binding?.tvResult?.visibility = View.VISIBLE
                }
            }
            2 -> {
                val receiver = it as Boolean
                printLog(area.TAG, "aiTyping isSelect:${area.isSelected} Receiver $receiver")
                // Only the selected area reacts to typing changes.
                if (area.isSelected) {
                    area.binding?.promptLabelView?.apply {
                        aiTyping = receiver
                        updateGroupDisabled(!receiver, true)
                    }
                    area.binding?.loadingView?.visibility = if (receiver) View.VISIBLE else View.GONE
                    // While typing, the old result is cleared and hidden and both buttons are off.
                    // When typing ends, retry needs a prompt sent earlier, and apply needs
                    // non-empty result text, so a stream that produced "Hi" enables apply and an
                    // empty one does not.
                    if (receiver) {
                        area.binding?.tvResult?.text = ""
                        area.binding?.tvResult?.visibility = View.GONE
                        area.binding?.retryButton?.isEnabled = false
                        area.binding?.applyButton?.isEnabled = false
                    } else {
                        area.binding?.retryButton?.isEnabled = area.lastInput != null
                        area.binding?.applyButton?.isEnabled = hasInputContent(area.binding?.tvResult)
                    }
                }
            }
            3 -> {
                val receiver = it as String?
                printLog(area.TAG, "inputContent isSelect:${area.isSelected} receiver $receiver")
                // Clears a result only when this area is not selected, nothing is typing, and the
                // input differs from the text the last request used. For example, after improving
                // "hi", editing the input to "hello" in another tab clears the old result.
                if (!area.isSelected &&
                    area.mShareViewModel.isTyping.value != true &&
                    area.mShareViewModel.inputContent.value != area.receiver
                ) {
                    area.binding?.tvResult?.text = ""
                    area.binding?.applyButton?.isEnabled = false
                }
            }
            4 -> {
                val hasInput = it as Boolean
                printLog(area.TAG, "hasInputContent isSelect:${area.isSelected} Receiver $hasInput")
                // The label group is updated whether or not the area is selected, unlike the
                // buttons.
                area.binding?.promptLabelView?.updateGroupDisabled(hasInput, false)
                if (area.isSelected) {
                    if (hasInput) {
                        area.binding?.retryButton?.isEnabled = area.lastInput != null
                        area.binding?.applyButton?.isEnabled = hasInputContent(area.binding?.tvResult)
                    } else {
                        area.binding?.retryButton?.isEnabled = false
                        area.binding?.applyButton?.isEnabled = false
                    }
                }
            }
            else -> {
                // Any id outside 0 to 4 treats the value as a tapped prompt.
                val promptData = it as PromptData
                // Snapshot of the input, with null stored as an empty string; branch 3 compares
                // later input against it.
                area.receiver = area.mShareViewModel.inputContent.value ?: ""
                val reqInput = SMSStreamReq(
                    promptData.aiCode, area.receiver
                )
                // Recorded before the request so that retry becomes available once typing ends.
                area.lastInput = promptData
                area.mShareViewModel.requestStream(reqInput, "Improve")
                EventTracker.logEvent("ai_chat_tab_improve_item", mapOf("item" to promptData.aiName))
            }
        }
    }
    /**
     * Clears the container, then adds one styled TextView per prompt in list order, so an empty
     * list leaves no labels.
     */
    private fun addPromptLabels(promptView: PromptLabelHorizontalScrollView, topicList: List<PromptData>) {
        promptView.binding.labelContainer.removeAllViews()
        topicList.forEach { label ->
            val tvEvent = TextView(promptView.context)
            tvEvent.text = label.aiName
            tvEvent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tvEvent.setPadding(
                promptView.context.dpToPx(12f),
                promptView.context.dpToPx(6f),
                promptView.context.dpToPx(12f),
                promptView.context.dpToPx(6f)
            )
            tvEvent.setTextColor(
                ContextCompat.getColor(promptView.context, R.color.aurora_ai_keyboard_wirte_topic_color)
            )
            tvEvent.setBackgroundResource(R.drawable.aurora_ai_keyboard_label_bg)

            // New labels copy the view's current enabled state, so a rebuild during typing does
            // not re-enable them.
            tvEvent.isEnabled = promptView.enabled
            // A tap passes the prompt to the view's callback, and nothing happens if that callback
            // is null.
            tvEvent.setOnClickListener { promptView.callback?.invoke(label) }
            // Added before setting margins, because layoutParams is assigned only when the view
            // joins the container, and the cast needs that container to be a LinearLayout.
            promptView.binding.labelContainer.addView(tvEvent)
            (tvEvent.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = promptView.context.dpToPx(10f)
                bottomMargin = promptView.context.dpToPx(10f)
                leftMargin = promptView.context.dpToPx(4f)
                rightMargin = promptView.context.dpToPx(4f)
            }
        }
    }
    /**
     * False for a null view or empty text.
     */
    private fun hasInputContent(resultView: TextView?): Boolean {
        return !resultView?.text?.toString().isNullOrEmpty()
    }
}
