/*
 * Pushes the forwarding flag to the switch and returns it to the calling screen under result code
 * 11 before closing.
 */
package app.number.settings

import ai.braw.number.setting.NumSettingCallForwardingActivity
import android.content.Intent

internal suspend fun callForwardingFinishJob(activity: NumSettingCallForwardingActivity) {
    val flag = activity.forwardFlag ?: 0
    activity.updateForwardSwitch(flag)
    val intent = Intent()
    // The extra gets the raw flag, which may be null, not the 0 default given to the switch.
    intent.putExtra("NUM_SETTING_FORWARD_FLAG", activity.forwardFlag)
    activity.setResult(11, intent)
    activity.finish()
}
