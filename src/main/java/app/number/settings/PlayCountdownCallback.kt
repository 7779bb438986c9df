/*
 * Casts each tick value to a Number, logs it as a long and passes it to updatePlayCountdown
 * together with the current greeting's audio duration, returning Unit.
 */
package app.number.settings

import ai.braw.number.setting.NumSettingVoicemailGreetingActivity
import android.util.Log

/**
 * Each tick of the greeting playback countdown. Un-merged from app.callbacks.SwitchCallback
 * (caseIndex 13).
 */
class PlayCountdownCallback(val receiver: NumSettingVoicemailGreetingActivity) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val duration = (o as Number).toLong()
        Log.d("NumSettingVoicemailGreetingActivity", "startPlayCountdown:--$duration")
        val activity = receiver as NumSettingVoicemailGreetingActivity
        // The current greeting must be set while ticks arrive, because a null one makes the !!
        // throw.
        NumSettingVoicemailGreetingActivity.updatePlayCountdown(activity, false, duration, activity.currentGreeting!!.audioDuration, 1)
        return Unit
    }
}
