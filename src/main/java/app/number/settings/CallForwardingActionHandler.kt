/*
 * Handles the call forwarding screen's action. Type 0 requires a forwarding number, otherwise
 * shows a toast, then runs callForwardingFinishJob on an IO coroutine in the activity's lifecycle
 * scope. Any other type just closes the screen.
 */
package app.number.settings

import ai.braw.number.setting.NumSettingCallForwardingActivity
import androidx.lifecycle.lifecycleScope
import app.util.showToast
import com.aiphone.secondphonenumber.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CallForwardingActionHandler(
    private val activity: NumSettingCallForwardingActivity,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        val activity = this.activity
        val type = this.type
        if (type == 0) {
            val info = activity.forwardNumBar
            // True when the bar is absent or its right-hand text is null or empty.
            val content = info?.tvRightContent?.text.isNullOrEmpty()
            if (content) {
                activity.showToast(activity.getString(R.string.please_enter_forwarding_number))
            } else {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    callForwardingFinishJob(activity)
                }
            }
        } else {
            activity.finish()
        }
    }
}
