package ai.braw.number.setting

import android.view.View
import app.databinding.VoiceMailBaseBinding

/**
 * Shows (flag 1) or hides (any other value) the voicemail greeting list of
 * NumSettingVoicemailActivity as its switch says (kind 5 of the shrinker-merged
 * ai.braw.businesshours.SwitchRunnable).
 */
class VoicemailListVisibility(private val flag: Int, private val activity: NumSettingVoicemailActivity) : Runnable {
    override fun run() {
        val list = (activity.mBinding as VoiceMailBaseBinding).recyclerVoiceMail
        list.visibility = if (flag == 1) View.VISIBLE else View.GONE
    }
}
