package app.aicall.ui

import ai.braw.aicall.model.FeedbackQualityInfo
import ai.braw.common.model.CallInfo
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref

/**
 * Callback with untyped slots whose meaning depends on kind. Kinds 0 and 1 expect feedback info,
 * call info, an AppCompatActivity, an IntRef duration and a dialog. Any other type throws
 * ClassCastException.
 */
class FeedbackSubmitAction(
    private val feedbackInfo: Any?,
    private val callInfo: Any?,
    private val activity: Any?,
    private val durationRef: Any?,
    private val dialog: Any?,
    private val kind: Int
) : () -> Any? {

    /**
     * Kinds 0 and 1 return Unit after submitting; any other kind returns the result of resolver.b.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                submit()
                Unit
            }
            1 -> {
                submit()
                Unit
            }
            else -> {
                // Other kinds reuse the same slots with different types for a type resolution step
                val resolver = (feedbackInfo as zo.i_2).d as bp.i1_2
                val target = callInfo as mn.b1_2
                val attributes = activity as zn.a_2
                val bound = (durationRef as bp.e1_2).postValue()?.l()
                resolver.b(
                    target,
                    zn.a_2.e(
                        zn.a_2.e(attributes, null, false, null, bound, 31), null, (dialog as sn.s_2).c(), null,
                        null, 59
                    )
                )
            }
        }
    }

    fun submit() {
        when (kind) {
            // Kind 0 passes false as the third argument and kind 1 passes true. In both, the
            // dialog is dismissed only after submitting.
            0 -> {
                val info = feedbackInfo as FeedbackQualityInfo
                val call = callInfo as CallInfo
                val hostActivity = activity as Activity
                CallFeedbackUtils.submitFeedback(
                    info,
                    call,
                    false,
                    hostActivity as AppCompatActivity,
                    (durationRef as Ref.IntRef).element
                )
                (dialog as gg.f_2).dismiss()
            }
            else -> {
                val info = feedbackInfo as FeedbackQualityInfo
                val call = callInfo as CallInfo
                val hostActivity = activity as Activity
                CallFeedbackUtils.submitFeedback(
                    info,
                    call,
                    true,
                    hostActivity as AppCompatActivity,
                    (durationRef as Ref.IntRef).element
                )
                (dialog as gg.f_2).dismiss()
            }
        }
    }
}
