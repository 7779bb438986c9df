package aicall.callbacks

import ai.braw.common.model.CallInfo
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import app.binding.AiCallSettingBaseBinding
import app.logging2.Logger2
import app.util.intDpToPx

/**
 * Fits the call-id list of the call settings dialog into the screen: shrinks it (flag run) or
 * grows it back, animated over 600 ms. Un-merged from aicall.callbacks.ActionRunner (kind 0),
 * whose other kinds are library lambdas.
 */
class CallIdLayoutResizer(
    val first: Any?,
    val second: Any?,
    val flag: Boolean
) : Runnable {

    override fun run() {
        val callInfo = this.first as CallInfo?
        val binding = this.second as AiCallSettingBaseBinding
        val container = binding.callIdLayout

        // With live transcription off, the layout goes back to wrap content without any
        // animation.
        if (callInfo != null && !callInfo.liveTranscribe) {
            val params = container.layoutParams as ViewGroup.MarginLayoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            container.layoutParams = params
        } else {
            // Only a flag run measures the content height; a non-flag run reuses the value
            // stored by an earlier one.
            if (flag) {
                dialogWidth = binding.contentLayout.height
            }

            // Amount by which the call id layout has to shrink to fit
            val totalHeight =
                dialogWidth + container.context.intDpToPx(320) - screenHeight
            // If nothing overflows, the layout is left as it is. Example: 1500 + 320dp
            // (960 px at density 3) - 2200 = 260 px to shrink.
            if (totalHeight > 0) {
                Logger2.log("loSize==>$totalHeight")

                val params = container.layoutParams as ViewGroup.MarginLayoutParams
                // A flag run records the current height and shrinks from it. A non-flag
                // run grows back to the maxDialogHeight stored by an earlier flag run.
                val animator = if (flag) {
                    maxDialogHeight = container.height
                    Logger2.log("loSize==>callIdLayoutHeight$maxDialogHeight")
                    ValueAnimator.ofInt(
                        maxDialogHeight,
                        maxDialogHeight - totalHeight
                    )
                } else {
                    ValueAnimator.ofInt(
                        maxDialogHeight - totalHeight,
                        maxDialogHeight,
                    )
                }
                animator.apply {
                    duration = 600L
                    interpolator = DecelerateInterpolator()
                    addUpdateListener(CallIdHeightUpdater(params, binding))
                    start()
                }
            }
        }
    }
}
