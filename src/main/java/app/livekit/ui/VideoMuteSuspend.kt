/*
 * Stops camera capture when enabled is true and otherwise calls n() on the track; with no track,
 * nothing happens.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoActivity

internal class VideoMuteSuspend(
    private val activity: LivekitVideoActivity,
    private val enabled: Boolean,
) {
    suspend fun run() {
        val model = activity.viewModel
        val videoTrack = model.videoManager.videoTrack
        if (enabled) {
            videoTrack?.capturer?.stopCapture()
        } else {
            videoTrack?.n()
        }
    }
}
