/*
 * Receives the recorder's two numeric values, the recorded seconds and a maximum, and hands them
 * to the greeting activity, which shows the seconds on the play button and updates its record
 * state.
 */
package app.number.settings

import ai.braw.number.setting.NumSettingVoicemailGreetingActivity
import com.aiphone.secondphonenumber.R
import app.databinding.VoiceRecordBaseBinding
import kotlin.jvm.internal.Lambda

/**
 * Countdown tick of the voicemail greeting recorder: shows the recorded seconds (kind 11 of the
 * shrinker-merged app.aicall.ui.SwitchLambda, moved here).
 */
class VoicemailRecordTickCallback(val target: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    fun newDuration(dur: Long, max: Long) {
                val act = target as NumSettingVoicemailGreetingActivity
                val binding = act.mBinding as VoiceRecordBaseBinding
                // For example, dur 5 shows the recording text followed by (5s).
                binding.playButton.setText(act.getString(R.string.recording_2) + "(" + dur + "s)")
                NumSettingVoicemailGreetingActivity.updateRecordState(act, false, dur, max, 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
                // Both arguments must be Numbers, or the cast throws.
                newDuration((p1 as Number).toLong(), (p2 as Number).toLong())
                return Unit
    }
}
