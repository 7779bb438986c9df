/*
 * Returns a callback result chosen by kind. With 0 it returns a CollectInfoAdapter wrapping a
 * kind-0 TranslateViewUpdater. With 1 it posts a PreIntentDelayedAction to the view after 300 ms.
 * Any other kind hides the intent root.
 */
package aicall.callbacks

import ai.braw.aicall.widget.PreIntentTranslateBottomView
import android.view.View
import ai.braw.businesshours.CollectInfoAdapter

class IntentRootViewAction(
    private val view: PreIntentTranslateBottomView,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return CollectInfoAdapter(TranslateViewUpdater(view, 0))
            }
            1 -> {
                view.postDelayed(PreIntentDelayedAction(view, 2), 300L)
                return Unit
            }
            else -> {
                view.mBinding.intentRoot.visibility = View.GONE
                return Unit
            }
        }
    }
}
