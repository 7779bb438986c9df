/*
 * Tears down or sets up the output Surface of a ZoomSurfaceView, depending on the mode fixed at
 * construction. Teardown releases the texture, renderer, drawer and surface, then nulls those four
 * view fields. Setup wraps the view's current surfaceTexture in a new Surface. Both paths reach
 * the view's surfaceListeners after the view's state has changed.
 */
package app.animation;

import ai.braw.common.widget.zoom.ZoomSurfaceView;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import gl.FrameDrawer;
import gl.SurfaceRenderer;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import unnamed.Casts;

// Zoom surface callbacks. mode 0 releases the surface texture, the GL helpers and the surface;
// any other mode creates the surface from the current surface texture.
public final class SurfaceLifecycle implements Runnable {
    /**
     * Fixed per instance; only 0 selects teardown, and every other value selects setup.
     */
    public final int mode;
    public final ZoomSurfaceView surfaceView;

    public SurfaceLifecycle(ZoomSurfaceView surfaceView, int mode) {
        this.mode = mode;
        this.surfaceView = surfaceView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ZoomSurfaceViewCompanion companion = ZoomSurfaceView.Companion;
                Intrinsics.checkNotNullParameter(surfaceView, "this$0");
                SurfaceTexture surfaceTexture = surfaceView.surfaceTexture;
                // Captured before the release so that listeners are reached only when a texture
                // actually existed.
                boolean hadTexture = surfaceTexture != null;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                SurfaceRenderer renderer = surfaceView.renderer;
                if (renderer != null) {
                    renderer.release();
                }
                FrameDrawer drawer = surfaceView.drawer;
                if (drawer != null) {
                    drawer.release();
                }
                Surface surface = surfaceView.surface;
                if (surface != null) {
                    surface.release();
                }
                if (hadTexture) {
                    // Notifying a registered listener always ends in a throw here.
                    Iterator iterator = surfaceView.surfaceListeners.iterator();
                    if (iterator.hasNext()) {
                        Casts.cast(iterator.next());
                        throw null;
                    }
                }
                // Cleared only after every release. A repeated teardown then finds all four fields
                // null, skips each release, and skips the listener step because hadTexture is
                // false.
                surfaceView.surfaceTexture = null;
                surfaceView.renderer = null;
                surfaceView.drawer = null;
                surfaceView.surface = null;
                return;
            }
            default: {
                ZoomSurfaceViewCompanion companion = ZoomSurfaceView.Companion;
                Intrinsics.checkNotNullParameter(surfaceView, "this$0");
                // Expects surfaceTexture to be set already; a mode 0 run leaves it null.
                surfaceView.surface = new Surface(surfaceView.surfaceTexture);
                // Notifying a registered listener always ends in a throw here.
                Iterator iterator = surfaceView.surfaceListeners.iterator();
                if (iterator.hasNext()) {
                    Casts.cast(iterator.next());
                    throw null;
                }
                return;
            }
        }
    }
}
