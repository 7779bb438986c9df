/*
 * Produces a ClientTypeTracker holding a focus position, radius and rational for the preview's
 * centre. createFocusPoint casts itself to CameraPreviewSource, so it works only on subclasses of
 * that type. It maps the normalised centre (0.5, 0.5) through the preview's matrix while holding
 * the preview's lock, or uses the class's default point when no matrix is set.
 */
package app.common.util;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;

import preview.CameraPreviewSource;

public abstract class MeteringPointSource {
    public Rational rational;

    public final ClientTypeTracker createFocusPoint() {
        CameraPreviewSource previewSource = (CameraPreviewSource) this;
        float[] focusPoint = new float[]{0.5f, 0.5f};
        PointF sensorPoint = null;
        synchronized (previewSource) {
            Matrix matrix = previewSource.matrix;
            if (matrix == null) {
                sensorPoint = CameraPreviewSource.defaultPoint;
            } else {
                matrix.mapPoints(focusPoint);
            }
        }
        if (sensorPoint == null) {
            sensorPoint = new PointF(focusPoint[0], focusPoint[1]);
        }
        float surfaceX = sensorPoint.x;
        float surfaceY = sensorPoint.y;
        Rational rational = this.rational;
        ClientTypeTracker clientTypeTracker = new ClientTypeTracker();
        clientTypeTracker.focusX = surfaceX;
        clientTypeTracker.focusY = surfaceY;
        // The radius is fixed at 0.15 for every point, and rational is passed on as the field
        // holds it, null included.
        clientTypeTracker.radius = 0.15f;
        clientTypeTracker.rational = rational;
        return clientTypeTracker;
    }
}
