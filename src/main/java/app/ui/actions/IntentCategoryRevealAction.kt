/*
 * Reveals the intent category screen step by step: each instance makes one view visible, wraps it
 * with wrapView, and starts its animation with the given delay and a duration of 500. Any mode
 * other than 0 reveals the list first and then the button.
 */
package app.ui.actions

import ai.braw.aicall.ui.pre_info.AICallIntentCategoryActivity
import android.view.View
import anim.wrapView
import app.binding.IntentSelectionBinding

/**
 * Shows and animates the continue button (0) or the category list (else);
 * the list animation chains the button reveal when it ends.
 */
internal class IntentCategoryRevealAction(
    private val activity: AICallIntentCategoryActivity,
    private val bDelay: Int,
    private val bCancel: Int,
) : () -> Unit {
    override fun invoke() { reveal() }
    private fun reveal() = when (bCancel) {
        0 -> {
            (activity.mBinding as IntentSelectionBinding).btnContinue.visibility = View.VISIBLE
            val wrapper = (activity.mBinding as IntentSelectionBinding).btnContinue.wrapView()
            wrapper.startDelay(bDelay)
            wrapper.options.duration = 500
            wrapper.start()
            Unit
        }

        else -> {
            (activity.mBinding as IntentSelectionBinding).recyclerView.visibility = View.VISIBLE
            val wrapper = (activity.mBinding as IntentSelectionBinding).recyclerView.wrapView()
            wrapper.startDelay(bDelay)
            // The follow-up instance keeps the same activity and delay but uses mode 0, so the
            // button waits the same delay again once the list is done.
            wrapper.onEnd(IntentCategoryRevealAction(activity, bDelay, 0))
            wrapper.options.duration = 500
            wrapper.start()
            Unit
        }
    }
}
