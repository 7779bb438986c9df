/*
 * Hands the callee's user id and both renderer views to swapVideoRenderers, then refreshes the
 * activity's view visibility after that call returns.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoActivity

class StartRendererLambda(private val activity: LivekitVideoActivity) {
    suspend fun invoke() {
        activity.viewModel.pendingEvents.swapVideoRenderers(
            activity.viewModel.callVideoInfo.calleeUserId,
            activity.mBinding.renderer,
            activity.mBinding.rendererMe,
            null,
        )
        LivekitVideoActivity.updateViewsVisibility(activity)
    }
}
