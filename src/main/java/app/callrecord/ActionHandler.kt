/*
 * Dispatches one three-argument call to one of three actions chosen by kind: kind 1 forwards three
 * numbers to a wrapped function, and kinds 2 and 3 post a recording-stop task to a greeting
 * activity's UI thread.
 */
package app.callrecord


import ai.braw.aicall.model.TranscribedDataModel
import ai.braw.aicall.record.AiCallRecordVm
import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingActivity
import ai.braw.number.setting.NumSettingVoicemailGreetingActivity
import app.info.IAiCall
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.renrizo.GreetingRecordStopTask
import ai.braw.number.setting.VoicemailRecordStopTask
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The runtime type of target must match kind, or invoke throws ClassCastException when called
 * rather than at construction.
 */
class ActionHandler(@JvmField val target: Any, @JvmField val kind: Int) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any {
        when (this.kind) {
            1 -> {
                // Any boxed number is accepted and narrowed, so 7L becomes 7; a null argument
                // throws.
                val first = (arg0 as Number).toInt(); val second = (arg1 as Number).toInt(); val third = (arg2 as Number).toInt()
                (target as Function3<Any?, Any?, Any?, Any?>).invoke(first, second, third)
            }
            2 -> {
                // arg0 must be a non-null Boolean, but both strings may be null.
                val flag = arg0 as Boolean; val s = arg1 as String?; val txt = arg2 as String?
                val activity = target as FaceVoiceGreetingActivity
                // runOnUiThread keeps the greeting work on the main thread whatever thread calls
                // in.
                activity.runOnUiThread(GreetingRecordStopTask(flag, s, txt, activity))
            }
            3 -> {
                val flag = arg0 as Boolean; val s = arg1 as String?; val t = arg2 as String?
                val activity = target as NumSettingVoicemailGreetingActivity
                // invoke returns before the posted task has run.
                activity.runOnUiThread(VoicemailRecordStopTask(flag, s, t, activity))
            }
            else -> {
                // Kind 4 and the other kinds were library lambdas merged into this class; nothing
                // constructs them.
                throw IllegalStateException("ActionHandler kind $kind")
            }
        }; return Unit
    }
}
