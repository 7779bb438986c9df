/*
 * Reveals the pre-fill screen in a fixed chain: tips, then content, then the confirm button. Each
 * instance makes one view visible, wraps it with wrapView and starts its animation with the shared
 * delay and a duration of 500. Any mode other than 0 or 1 starts the full chain.
 */
package app.ui.actions

import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity
import android.view.View
import anim.wrapView
import app.binding.PreFillInfoBaseBinding

/**
 * Shows and animates the confirm button (0), the content (1) or the tips (else);
 * tips chain to the content, and the content chains to the button.
 */
internal class PreFillRevealAction(
    private val activity: AICallPreFillInfoActivity,
    private val bDelay: Int,
    private val bCancel: Int,
) : () -> Unit {
    override fun invoke() { reveal() }
    private fun reveal() = when (bCancel) {
        0 -> {
            (activity.mBinding as PreFillInfoBaseBinding).btnConfirm.visibility = View.VISIBLE
            val wrapper = (activity.mBinding as PreFillInfoBaseBinding).btnConfirm.wrapView()
            wrapper.startDelay(bDelay)
            wrapper.options.duration = 500
            wrapper.start()
            Unit
        }

        1 -> {
            (activity.mBinding as PreFillInfoBaseBinding).llContent.visibility = View.VISIBLE
            val wrapper = (activity.mBinding as PreFillInfoBaseBinding).llContent.wrapView()
            wrapper.startDelay(bDelay)
            wrapper.options.duration = 500
            // Each step reuses bDelay, so the delay is waited once per view, three times in a
            // chain started from the tips.
            wrapper.onEnd(PreFillRevealAction(activity, bDelay, 0))
            wrapper.start()
            Unit
        }

        else -> {
            (activity.mBinding as PreFillInfoBaseBinding).llTips.visibility = View.VISIBLE
            val wrapper = (activity.mBinding as PreFillInfoBaseBinding).llTips.wrapView()
            wrapper.startDelay(bDelay)
            // Mode 1 continues with the content, which in turn chains the button.
            wrapper.onEnd(PreFillRevealAction(activity, bDelay, 1))
            wrapper.options.duration = 500
            wrapper.start()
            Unit
        }
    }
}
