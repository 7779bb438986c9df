/*
 * A Boolean callback that updates a LinstenSplitScreenView according to kind. Kind 0 shows the
 * scroll icon for each side whose scrolling is stopped, kind 1 shows the three control views when
 * the flag is false, and any other kind refreshes both adapters.
 */
package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.LinstenSplitScreenView
import android.view.View

internal class SplitScreenVisibilityUpdater(
    private val view: LinstenSplitScreenView,
    private val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        when (this.kind) {
            0 -> {
                if (this.view.stopScrollRemote) {
                    this.view.mBinding.rightIcon.setVisibility(View.VISIBLE)
                } else {
                    // While the remote side still scrolls, only a null check on the recycler view
                    // runs, and it throws if the view is missing.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(this.view.mBinding.recyclerView)
                }
                if (this.view.stopScrollLocal) {
                    this.view.mBinding.leftIcon.setVisibility(View.VISIBLE)
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(this.view.mBinding.secondRecyclerView)
                }
            }
            // Only this branch reads visible; kind 0 and the refresh branch ignore it.
            1 -> {
                if (!visible) {
                    this.view.mBinding.controlStart.setVisibility(View.VISIBLE)
                    this.view.mBinding.controlEnd.setVisibility(View.VISIBLE)
                    this.view.mBinding.controlCenter.setVisibility(View.VISIBLE)
                }
            }
            else -> {
                this.view.tranAdapter.notifyDataSetChanged()
                this.view.asrAdapter.notifyDataSetChanged()
            }
        }
    }
}
