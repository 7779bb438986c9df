/*
 * Flips the stored camera facing, then switches the live capturer to a device that matches it. The
 * facing is toggled before any check, so it changes even when there is no video track or the
 * capturer cannot switch. A device name is first looked up by facing. If none comes back, the
 * enumerator's names are cycled instead, and the chosen name is held in a Ref that is shared with
 * the switch callback.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoActivity
import kotlin.jvm.internal.Ref
import livekit.org.webrtc.CameraVideoCapturer

internal class CameraSwitchSuspend(
    private val activity: LivekitVideoActivity,
) {
    suspend fun run() {
        val model = activity.viewModel
        val videoManager = model.videoManager
        videoManager.cameraFacing = if (videoManager.cameraFacing == tl.b.FRONT) {
            tl.b.BACK
        } else {
            tl.b.FRONT
        }
        val videoTrack = videoManager.videoTrack
        if (videoTrack == null) return

        val capturer = videoTrack.capturer as? CameraVideoCapturer
        if (capturer == null) {
            logWarning()
            return
        }
        val cameraDeviceName = Ref.ObjectRef<String>()
        val enumerator =
            vl.h_2.d(videoTrack.context).provideEnumerator(videoTrack.context)
        if (videoManager.cameraFacing != null) {
            cameraDeviceName.element =
                vl.h_2.a(enumerator, null, videoManager.cameraFacing!!, false)
        }
        if (cameraDeviceName.element == null) {
            val deviceNames = enumerator.deviceNames
            if (deviceNames.size < 2) {
                logWarning()
                return
            }
            val index = deviceNames.indexOf(videoTrack.k().b_2)
            // Steps to the next name and wraps around: with three names and index 2, (2 + 1) % 3
            // picks 0. A value not in the list gives -1, which also picks 0.
            cameraDeviceName.element = deviceNames[(index + 1) % deviceNames.size]
        }
        capturer.switchCamera(
            tl.u_2(capturer, videoTrack, cameraDeviceName, enumerator),
            cameraDeviceName.element ?: run {
                logWarning()
                return
            },
        )
    }
}

/** Emits a warning when the configured logging level allows warnings and a logger is installed. */
private fun logWarning() {
    if (am.j_2.WARN >= am.h_2.a && qq.a_2.d() > 0) {
        qq.a_2.f()
    }
}
