/*
 * Wraps a feedback submission as a no-argument function: invoking it with kind 0 or 1 casts the
 * untyped constructor arguments to their real types, submits the feedback, and dismisses the
 * dialog. The two kinds differ only in the boolean passed to CallFeedbackUtils.submitFeedback,
 * false for 0 and true for 1 or any other kind reaching submit.
 */
package app.aicall.ui

import ai.braw.aicall.model.FeedbackQualityInfo
import ai.braw.common.model.CallInfo
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref

class FeedbackSubmitAction(
    private val feedbackInfo: Any?,
    private val callInfo: Any?,
    private val activity: Any?,
    private val durationRef: Any?,
    private val dialog: Any?,
    private val kind: Int
) : () -> Any? {

    /**
     * Returns Unit for kinds 0 and 1 and throws for any other kind before submit runs.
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
                // Other kinds were a library's type resolution step merged into this class; nothing
                // constructs them.
                throw IllegalStateException("FeedbackSubmitAction kind $kind")
            }
        }
    }

    fun submit() {
        when (kind) {
            0 -> {
                // Each cast throws ClassCastException if the argument has another type, and the
                // activity must also be an AppCompatActivity.
                val info = feedbackInfo as FeedbackQualityInfo
                val call = callInfo as CallInfo
                val hostActivity = activity as Activity
                // The IntRef is read only now, so the duration sent is whatever the shared ref
                // holds at invocation time.
                CallFeedbackUtils.submitFeedback(
                    info,
                    call,
                    false,
                    hostActivity as AppCompatActivity,
                    (durationRef as Ref.IntRef).element
                )
                (dialog as android.app.Dialog).dismiss()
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
                (dialog as android.app.Dialog).dismiss()
            }
        }
    }
}
