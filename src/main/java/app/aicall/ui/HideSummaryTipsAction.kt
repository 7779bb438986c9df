package app.aicall.ui

import android.view.View
import app.aicall.ui.SummaryFragment

/**
 * Hides the summary page's tips view
 * (kind 6 of the shrinker-merged app.callbacks2.UiActionLambda, moved here).
 */
class HideSummaryTipsAction(val payload: Any?) : () -> Any {
    override fun invoke(): Any {
        return run {
                val fragment = payload as SummaryFragment
                fragment.binding.tipsView.visibility = View.GONE
                Unit
        }
    }
}
