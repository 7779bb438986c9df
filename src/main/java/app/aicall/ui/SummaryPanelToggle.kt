/*
 * Observes a Boolean and toggles SummaryFragment's summary views: true shows the switch row and
 * summary list and hides the empty view; false hides both. first must be the SummaryFragment and
 * second the CallAiViewModel, or the casts throw.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import com.aiphone.secondphonenumber.R

/**
 * Shows or hides the summary controls of SummaryFragment while speech translation runs, with
 * the retry link when no summary came. Un-merged from aicall.calls.SwitchLambda (kind 7).
 */
class SummaryPanelToggle(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val booleanValue = p1 as Boolean
        val fragment = first as SummaryFragment
        if (booleanValue) {
            fragment.binding.controlPanel.visibility = View.VISIBLE
            fragment.binding.tabByTapVideo.visibility = View.GONE
            fragment.binding.templateLiveControls.visibility = View.VISIBLE
            val model = second as CallAiViewModel
            // The retry line appears only when no summary result has arrived and the summary list
            // is empty.
            if (model.aiCallResultLiveData.value == null && (model.mActionLiveData.items as ArrayList<*>).isEmpty()) {
                fragment.binding.tabRemoteNewCommand.visibility = View.VISIBLE
                val first = fragment.getString(R.string.there_were_some_errors_generating_your_summary_please)
                val second = fragment.getString(R.string.retry)
                val spannableString = SpannableString(first + second)
                // The span covers just the retry word: with a 40-character message and a
                // 5-character retry text it runs from 40 to 45, so taps on the message itself do
                // nothing.
                spannableString.setSpan(
                    RetryClickSpan(model, 0),
                    first.length,
                    second.length + first.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                fragment.binding.tabRemoteNewCommand.text = spannableString
            }
        } else {
            fragment.binding.controlPanel.visibility = View.GONE
            fragment.binding.templateLiveControls.visibility = View.GONE
            // When a summary result exists, the retry line is left as it was.
            if ((second as CallAiViewModel).aiCallResultLiveData.value == null) {
                fragment.binding.tabRemoteNewCommand.visibility = View.GONE
            }
        }
        return Unit
    }
}
