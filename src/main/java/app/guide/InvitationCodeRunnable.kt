/*
 * Opens the keyboard in two steps for InputInvitationCodeActivity: index 0 focuses inputText and
 * posts index 1 on that view 100 ms later; any other index asks InputMethodManager to show the
 * soft keyboard for inputText.
 */
package app.guide

import ai.braw.aiphone.guide.InputInvitationCodeActivity
import android.content.Context
import android.view.inputmethod.InputMethodManager

class InvitationCodeRunnable(private val activity: InputInvitationCodeActivity, private val index: Int) : Runnable {

    override fun run() {

        when (index) {
            0 -> {
                // showSoftInput acts on the focused view, so focus is requested before the delayed
                // step.
                activity.mBinding.inputText.requestFocus()
                activity.mBinding.inputText.postDelayed(InvitationCodeRunnable(activity, 1), 100L);
            }
            else -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT marks the request as not explicitly made by the user.
                imm.showSoftInput(activity.mBinding.inputText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
