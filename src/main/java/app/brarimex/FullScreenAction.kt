/*
 * Hides one side of a split-screen view and reports that side as full screen. Type 0 collapses the
 * first list and type 1 collapses the second. Each hides the divider too, then passes its side
 * index to `onFullScreen`.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.LinstenSplitScreenView
import android.view.View

internal class FullScreenAction(
    private val view: LinstenSplitScreenView,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                // Views are hidden only when `switchState` holds exactly false. A null view model
                // or a null value leaves both lists visible, but `onFullScreen` is still called.
                if (view.mViewModel?.switchState?.value == false) {
                    view.mBinding.recyclerView.visibility = View.GONE
                    view.mBinding.divider.visibility = View.GONE
                }
                view.onFullScreen?.invoke(0)
            }

            else -> {
                // Any type other than 0 lands here, so a type of 5 also hides the second list and
                // reports 1.
                if (view.mViewModel?.switchState?.value == false) {
                    view.mBinding.secondRecyclerView.visibility = View.GONE
                    view.mBinding.divider.visibility = View.GONE
                }
                view.onFullScreen?.invoke(1)
            }
        }
    }

}
