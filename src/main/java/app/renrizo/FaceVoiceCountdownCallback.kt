/*
 * Adapts FaceVoiceGreetingActivity to a one-argument callback whose branch is fixed by type. Types
 * 0 and 1 take a Boolean and act only on true: type 0 clears the chosen voice and closes the
 * screen, and type 1 only closes it. Other types read the argument as a countdown tick and forward
 * it to the activity's progress display.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingActivity
import android.util.Log

class FaceVoiceCountdownCallback(
    val faceVoiceGreetingActivity: FaceVoiceGreetingActivity,
    val type: Int
) : kotlin.jvm.functions.Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        val faceVoiceGreetingActivity = this.faceVoiceGreetingActivity
        val type = this.type

        // type selects which action this instance runs
        when (type) {
            0 -> {

                // A non-Boolean argument throws ClassCastException here, and false returns with no
                // effect.
                val booleanValue = it as Boolean
                if (booleanValue) {
                    val vmBean = faceVoiceGreetingActivity.vmBean
                    // vmType -1 is the value FaceVoiceGreetingTask checks before it uploads with
                    // an empty key.
                    vmBean?.vmType = -1
                    vmBean?.vmName = ""
                    faceVoiceGreetingActivity.state = 0
                    faceVoiceGreetingActivity.updateButtons()
                    faceVoiceGreetingActivity.finish()
                    return
                }
                return
            }
            1 -> {

                val booleanValue = it as Boolean
                if (booleanValue) {
                    faceVoiceGreetingActivity.finish()
                    return
                }
                return
            }
            else -> {

                val longValue = (it as Number).toLong()
                Log.d(
                    "FaceVoiceGreetingActivity",
                    "startPlayCountdown:--" + longValue
                )
                faceVoiceGreetingActivity.updateProgress(
                    false,
                    longValue,
                    faceVoiceGreetingActivity.vmBean!!.audioDuration,
                )
                return
            }
        }
    }
}
