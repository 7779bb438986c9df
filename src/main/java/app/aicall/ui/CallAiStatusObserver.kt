/*
 * Applies a nullable Int call status to the views of a CallAiDialogFragment, with the reaction
 * chosen by kind. Kind 0 writes StringManager text for the status into the title and subtitle, but
 * only in displayMode 3. Other kinds do two things. Status 4 outside live mode switches the header
 * and bottom bar into a compact layout. Status 3 sets the send-arrow icon, and on a first call it
 * also marks the view model as sending and schedules CallAiSendingReset.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import app.text.StringManager
import app.util.intDpToPx
import com.aiphone.secondphonenumber.R

import android.view.View

class CallAiStatusObserver(
    private val viewModel: CallAiViewModel,
    private val fragment: CallAiDialogFragment,
    private val kind: Int,
) : Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        updateCallState(p1)
    }

    private fun updateCallState(integer: Int?) {
        when (kind) {
            0 -> {
                if (viewModel.displayMode.value == 3) {
                    // Requires a non-null status in displayMode 3; a null here throws.
                    val calling = StringManager.toDisplayText(integer!!)
                    fragment.binding.titleView.text = calling
                    val duration = StringManager.toDisplayText(integer)
                    fragment.binding.subtitleView.text = duration
                }
            }
            else -> {
                // Runs only for status 4 when liveMode is false. It shows the tabs and bottom bar,
                // re-enables paging and hides the in-call controls.
                if (viewModel.liveMode.not() && integer == 4) {
                    fragment.binding.tabIconView1.visibility = View.VISIBLE
                    fragment.dialog?.window?.navigationBarColor = fragment.requireContext().getColor(R.color.bg_dialog)
                    fragment.binding.bottomLayout.visibility = View.VISIBLE
                    fragment.binding.pager.isUserInputEnabled = true
                    fragment.binding.tabIconView4.visibility = View.GONE
                    fragment.binding.lanSettingNewCalling.visibility = View.GONE
                    fragment.binding.questionButton.visibility = View.GONE
                    fragment.binding.noteView.visibility = View.GONE
                    fragment.binding.leftIconView.visibility = View.VISIBLE
                    fragment.binding.clearView.visibility = View.GONE
                    fragment.binding.titleView.visibility = View.GONE
                    fragment.binding.headerLayout.background = null
                    // Sets the header's minimum height to 55 dp, converted to pixels for this
                    // context.
                    val windowHeight = fragment.requireContext().intDpToPx(55)
                    fragment.binding.headerLayout.minHeight = windowHeight
                }
                // Checked separately from the status-4 block, so status 3 acts in live mode too.
                if (integer == 3) {
                    if (viewModel.callInfo.isFirstCall) {
                        viewModel.isSending.value = true
                        fragment.binding.tabIconView4.setImageResource(R.drawable.icon_arrow_up_fill)
                        val runnable = CallAiSendingReset(viewModel, fragment)
                        // CallAiSendingReset is queued on the root view and runs 5000 ms later.
                        fragment.binding.root.postDelayed(runnable, 5000)
                    } else {
                        fragment.binding.tabIconView4.setImageResource(R.drawable.icon_arrow_down_fill)
                    }
                }
            }
        }
    }
}
