/*
 * Verifies the call's code through the view model's call service, passing true.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoViewModel

suspend fun CallCodeVerifier(viewModel: LivekitVideoViewModel) {
    viewModel.callService.verifyCode(viewModel.callVideoInfo.code, true)
}
