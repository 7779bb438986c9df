package unnamed;

/* Imports of the library roles below (CameraX surface provider, Firebase messaging record, task listener) under short names: kept out with them.
import ai.braw.aiphone.guide.GuideActivity;
*/

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

/* Imports of the library roles below (CameraX surface provider, Firebase messaging record, task listener) under short names: kept out with them.
import camera.CameraExecutors;
import camera.SurfaceProvider;
import camera.SurfaceRequest;
*/

import tracker.TrackerConfig;

import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor;

/* Imports of the library roles below (CameraX surface provider, Firebase messaging record, task listener) under short names: kept out with them.
import order.PurchaseRecord;
*/

import app.billing.purchase.PurchasesListener;

/* Imports of the library roles below (CameraX surface provider, Firebase messaging record, task listener) under short names: kept out with them.
import render.SurfaceReleaser;
*/

import kotlin.jvm.internal.Intrinsics;

/* Imports of the library roles below (CameraX surface provider, Firebase messaging record, task listener) under short names: kept out with them.
import support.LoggerSupport;

import tasks.SurfaceResult;
import tasks.SurfaceResultListener;
*/

/**
 * Most of the listener roles here are no-ops. Only surface requests and HTTP log lines do any
 * work.
 */
public final class MediaSurfaceLogger implements PurchasesListener, HttpLoggingInterceptor.Logger {

    /* The constructor Firebase messaging's auto-init (library code copied in) calls: kept out with it.
    public MediaSurfaceLogger(PurchaseRecord record) {
    }
    */

    @Override
    public void onPurchasesUpdated(List purchases, boolean z) {
    }

    /**
     * Provides a detached SurfaceTexture-backed surface for the request.
     */
    /* CameraX's surface provider role (library code copied in): kept out of the build.
    @Override
    public void onSurfaceRequested(SurfaceRequest output) {
        // The texture is sized to the requested resolution, for example 1280x720, and then
        // detached. This leaves it unbound to any GL context until a consumer attaches it.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(output.resolution.getWidth(), output.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The releaser is given both the surface and its texture, so both can be freed once the
        // request is finished with them.
        output.provideSurface(surface, CameraExecutors.sharedExecutor(), new SurfaceReleaser(surface, 0, surfaceTexture));
    }
    */

    @Override
    public void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        String next = "OkHttp: ".concat(message);
        Intrinsics.checkNotNullParameter(next, "message");
        // Lines are prefixed with "OkHttp: " and written only while DebugFlags.enabled is set.
        if (TrackerConfig.debugLogging) {
            Log.d("AnalyticsTracker-->", next);
        }
    }

    /* A task-result role under a short name that nothing registers: kept out of the build.
    @Override
    public void onSurfaceResult(SurfaceResult it) {
        int i = GuideActivity.DEFAULT_PAGE_INDEX;
        Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");
    }
    */

    public MediaSurfaceLogger() {
    }
}
