/*
 * Passes the callee's user id, both renderer views from the binding, and false to
 * pendingEvents.swapVideoRenderers.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoActivity
import app.binding.CallVideoBinding

suspend fun RendererSetupCoroutine(activity: LivekitVideoActivity) {
    activity.viewModel.pendingEvents.swapVideoRenderers(activity.viewModel.callVideoInfo.calleeUserId, (activity.mBinding as CallVideoBinding).renderer, (activity.mBinding as CallVideoBinding).rendererMe, false)
}
