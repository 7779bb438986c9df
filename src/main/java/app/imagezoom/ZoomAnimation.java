/*
 * Steps the owner's zoom from startScale toward endScale around a fixed focus point on each
 * animation frame, and reschedules itself with postOnAnimation until the interpolator output
 * reaches 1.
 */
package app.imagezoom;

import app.dialog.TextUtils2;

public final class ZoomAnimation implements Runnable {
    public final float focusX;
    public final float focusY;
    public final ImageZoomAttacher owner;
    public final long startTime;
    public final float startScale;
    public final float endScale;

    public ZoomAnimation(ImageZoomAttacher imageZoomAttacher, float f, float f2, float f3, float f4) {
        this.owner = imageZoomAttacher;
        this.focusX = f3;
        this.focusY = f4;
        this.startTime = System.currentTimeMillis();
        this.startScale = f;
        this.endScale = f2;
    }

    @Override
    public final void run() {
        ImageZoomAttacher imageZoomAttacher = this.owner;
        // Progress is elapsed time divided by the owner's duration, capped at 1. For example, 120
        // ms into 200 ms gives 0.6.
        float min = Math.min(1.0f, (((float) (System.currentTimeMillis() - this.startTime)) * 1.0f) / ((float) imageZoomAttacher.duration));
        float interpolation = imageZoomAttacher.interpolator.getInterpolation(min);
        // The interpolated target from scaleOffset is divided by the current scale to turn it into
        // the relative factor applyZoom expects. For example, a target of 2.0 at a current 1.6
        // gives 1.25.
        imageZoomAttacher.zoomHelper.applyZoom(TextUtils2.scaleOffset(this.endScale, this.startScale, interpolation, this.startScale) / imageZoomAttacher.getScale(), this.focusX, this.focusY);
        if (interpolation < 1.0f) {
            imageZoomAttacher.imageView.postOnAnimation(this);
        }
    }
}
