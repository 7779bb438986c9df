package ai.braw.aicall.ui.video

import android.content.Context
import android.util.AttributeSet
import io.livekit.android.renderer.SurfaceViewRenderer
import livekit.org.webrtc.RendererCommon

/**
 * Forwards frame events to an optional extra listener after the base renderer has handled them.
 */
class ALSurfaceViewRenderer:SurfaceViewRenderer {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @JvmField
    var rendererEvents: RendererCommon.RendererEvents? = null

    /**
     * Notification that the first video frame has been rendered for this object.
     */
    override fun onFirstFrameRendered() {
        // The base renderer handles the event first, so the listener sees its updated state.
        super.onFirstFrameRendered()
        rendererEvents?.onFirstFrameRendered()
    }

    /**
     * Notification that the output resolution in this object has changed.
     */
    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
        super.onFrameResolutionChanged(videoWidth, videoHeight, rotation)
        rendererEvents?.onFrameResolutionChanged(videoWidth, videoHeight, rotation)
    }


    /**
     * Sets the listener that is also notified of this renderer's frame events.
     */
    fun setRendererEvents(events: RendererCommon.RendererEvents) {
        rendererEvents = events
    }
}
