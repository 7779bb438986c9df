package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingActivity
import app.ui.binding2.ProgressBaseBinding
import kotlin.jvm.internal.Lambda

/**
 * Countdown tick of the face voice greeting recorder: shows the recorded seconds (kind 4 of the
 * shrinker-merged app.aicall.ui.SwitchLambda, moved here).
 */
class GreetingRecordTickCallback(val target: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    fun newDuration(dur: Long, max: Long) {
                val act = target as FaceVoiceGreetingActivity
                val binding = act.mBinding as ProgressBaseBinding
                binding.secondaryText.setText("Voice Time(" + dur + "s)")
                // Only the face greeting path stores the duration on the activity.
                act.recordDuration = dur
                FaceVoiceGreetingActivity.updateRecordState(act, false, dur, max, 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
                newDuration((p1 as Number).toLong(), (p2 as Number).toLong())
                return Unit
    }
}
