package ai.braw.number.setting

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.aiphone.secondphonenumber.R

/**
 * Results of the screens NumberSettingsActivity opens (kind 8 of the shrinker-merged
 * app.devicelist.ActivityResultDispatcher). Result code 10 updates the number name, 11 the call
 * forwarding bar and 16 the voicemail bar; each needs data, and all other codes are ignored.
 */
class NumberSettingsResultHandler(private val activity: NumberSettingsActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data ?: return
        when (result.resultCode) {
            // String.valueOf turns a missing RESULT_NUM into the text "null".
            10 -> activity.binding.numbername.setSubTitleText(data.getStringExtra("RESULT_NUM").toString())
            11 -> {
                // Only a flag of exactly 1 shows "on"; a missing extra reads as 0.
                val flag = data.getIntExtra("NUM_SETTING_FORWARD_FLAG", 0)
                activity.binding.callForwarding.setSubTitleText(
                    activity.getString(if (flag == 1) R.string.on else R.string.off)
                )
                activity.fSwitch = flag
            }
            16 -> {
                val flag = data.getIntExtra("NUM_SETTING_VOICEMAIL_FLAG", 0)
                activity.binding.voicemail.setSubTitleText(
                    activity.getString(if (flag == 1) R.string.on else R.string.off)
                )
                activity.vmSwitch = flag
            }
        }
    }
}
