package ai.braw.number.setting

import android.content.Intent
import android.view.View

/**
 * The forward number row of the call forwarding screen (kind 2 of the shrinker-merged, left-out
 * app.number.choose.ActionClickListener, moved here): opens NumSettingSaveForwardNumActivity with
 * the number shown on the row and the own number, through the screen's result launcher.
 */
class ForwardNumClickListener(private val activity: NumSettingCallForwardingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selfNumber = activity.phoneNumber
        // The name falls back to an empty string when the bar, its view or its text is absent.
        val name = activity.forwardNumBar?.tvRightContent?.text?.toString() ?: ""
        // An empty self number is rejected with an exception before the save screen is launched.
        if (selfNumber.isEmpty()) {
            throw IllegalArgumentException("selfNumber can not be empty!")
        }
        val intent = Intent(activity, NumSettingSaveForwardNumActivity::class.java)
        intent.putExtra("RESULT_NEW_NAME", name)
        intent.putExtra("self_number", selfNumber)
        activity.resultLauncher.launch(intent)
    }
}
