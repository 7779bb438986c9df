/*
 * Reveals three views in a chain. Any kind other than 0 and 1 shows noticeContent, and the end of
 * its animation runs kind 1. Kind 1 shows contentLayout, and the end of its animation runs kind 0,
 * which shows continueButton. Each view becomes visible, then animates for 500 ms after the given
 * delay.
 */
package app.ui.actions

import ai.braw.aicall.ui.pre_info.AICallPreInfoImportantActivity
import android.view.View
import anim.wrapView

class PreInfoRevealAction(
    private val activity: AICallPreInfoImportantActivity,
    private val delayMs: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke(): Unit = reveal()

    /**
     * The lambda is built once per instance. Each chained step creates a new instance with the
     * same activity and delay.
     */
    private val reveal: () -> Unit = {
        when (kind) {
            0 -> {
                activity.mBinding.continueButton.visibility = View.VISIBLE
                activity.mBinding.continueButton.wrapView().animator(delayMs).duration(
                    500
                ).start()
            }
            1 -> {
                activity.mBinding.contentLayout.visibility = View.VISIBLE
                activity.mBinding.contentLayout.wrapView().animator(delayMs)
                    .onEnd(PreInfoRevealAction(activity, delayMs, 0))
                    .duration(500)
                    .start()
            }
            else -> {
                activity.mBinding.noticeContent.visibility = View.VISIBLE
                activity.mBinding.noticeContent.wrapView().animator(delayMs)
                    .onEnd(PreInfoRevealAction(activity, delayMs, 1))
                    .duration(500)
                    .start()
            }
        }
    }
}
