/*
 * Connects a SurfaceTexture to a ZoomSurfaceView: the texture calls onFrameAvailable for each new
 * frame, and the listener turns that into a render request on the view it was built with.
 */
package app.animation;

import ai.braw.common.widget.zoom.ZoomSurfaceView;

import android.graphics.SurfaceTexture;

import kotlin.jvm.internal.Intrinsics;

// Requests a render whenever the surface texture has a new frame.
public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final ZoomSurfaceView surfaceView;

    public FrameAvailableListener(ZoomSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        ZoomSurfaceViewCompanion companion = ZoomSurfaceView.Companion;
        // Throws if the view was null at construction, so a listener built without a view fails on
        // its first frame.
        Intrinsics.checkNotNullParameter(surfaceView, "this$0");
        ((ZoomSurfaceView) surfaceView).requestRender();
    }
}
