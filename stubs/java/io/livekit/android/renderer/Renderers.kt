// Stand-in for the video renderers of LiveKit's Android SDK (io.livekit.android.renderer; see
// io/livekit/android/LiveKit.kt), whose WebRTC base draws with native EGL: plain views that take the
// frames of the tracks they are attached to and report the first frame and size changes.
package io.livekit.android.renderer

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.TextureView
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.RendererCommon
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoSink

/** What both renderers do with frames: the first one and each new size go to the events. */
class FrameReport(private val events: RendererCommon.RendererEvents) {
    var initialized = false
    var listener: RendererCommon.RendererEvents? = null
    var scalingType: RendererCommon.ScalingType? = null
    var hardwareScaler = true
    private var width = -1
    private var height = -1
    private var rotation = -1

    /**
     * Unlike WebRTC's renderer, which draws each frame onto the view, this stub draws nothing: a
     * frame only drives the first-frame and resolution reports, and gives none before init or
     * after release.
     */
    fun onFrame(frame: VideoFrame) {
        if (!initialized) return
        // The stored size is never reset, so after release and a new init no first frame is
        // reported again, unlike WebRTC's renderer, whose init clears it.
        if (width < 0) events.onFirstFrameRendered()
        if (frame.rotatedWidth != width || frame.rotatedHeight != height || frame.rotation != rotation) {
            width = frame.rotatedWidth
            height = frame.rotatedHeight
            rotation = frame.rotation
            events.onFrameResolutionChanged(frame.buffer.width, frame.buffer.height, frame.rotation)
        }
    }
}

open class SurfaceViewRenderer : SurfaceView, VideoSink, RendererCommon.RendererEvents {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val report = FrameReport(this)

    fun init(sharedContext: EglBase.Context?, rendererEvents: RendererCommon.RendererEvents?) {
        report.initialized = true
        report.listener = rendererEvents
    }

    fun setScalingType(scalingType: RendererCommon.ScalingType) {
        report.scalingType = scalingType
    }

    fun setEnableHardwareScaler(enabled: Boolean) {
        report.hardwareScaler = enabled
    }

    fun release() {
        report.initialized = false
    }

    override fun onFrame(frame: VideoFrame) = report.onFrame(frame)

    override fun onFirstFrameRendered() {
        report.listener?.onFirstFrameRendered()
    }

    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
        report.listener?.onFrameResolutionChanged(videoWidth, videoHeight, rotation)
    }
}

open class TextureViewRenderer : TextureView, VideoSink, RendererCommon.RendererEvents {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val report = FrameReport(this)

    fun init(sharedContext: EglBase.Context?, rendererEvents: RendererCommon.RendererEvents?) {
        report.initialized = true
        report.listener = rendererEvents
    }

    fun setScalingType(scalingType: RendererCommon.ScalingType) {
        report.scalingType = scalingType
    }

    fun setEnableHardwareScaler(enabled: Boolean) {
        report.hardwareScaler = enabled
    }

    fun release() {
        report.initialized = false
    }

    override fun onFrame(frame: VideoFrame) = report.onFrame(frame)

    override fun onFirstFrameRendered() {
        report.listener?.onFirstFrameRendered()
    }

    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
        report.listener?.onFrameResolutionChanged(videoWidth, videoHeight, rotation)
    }
}
