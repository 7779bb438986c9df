/*
 * Applies relative zoom factors around a focus point to an ImageZoomAttacher's supportMatrix. Both
 * pinch gestures (via ScaleListener) and ZoomAnimation call it.
 */
package app.imagezoom;

public final class ZoomHelper {
    public final ImageZoomAttacher zoomTarget;

    public ZoomHelper(ImageZoomAttacher imageZoomAttacher) {
        this.zoomTarget = imageZoomAttacher;
    }

    public final void applyZoom(float f, float f2, float f3) {
        ImageZoomAttacher imageZoomAttacher = this.zoomTarget;
        // When layout updates are disabled, every zoom request is dropped.
        if (!imageZoomAttacher.enableLayoutUpdate) {
            return;
        }
        // Below maxScale, or when shrinking (f < 1), the factor is applied directly. At or above
        // max with f >= 1 it is still applied, and the focus is also stored. For example, with max
        // 3, a current scale of 3 and f 1.2, the image scales and focusX/focusY are saved.
        if (!(imageZoomAttacher.getScale() < imageZoomAttacher.maxScale) && !(f < 1.0f)) {
            if (imageZoomAttacher.getScale() >= imageZoomAttacher.maxScale) {
                imageZoomAttacher.supportMatrix.postScale(f, f, f2, f3);
                imageZoomAttacher.applyMatrix();
                imageZoomAttacher.focusX = f2;
                imageZoomAttacher.focusY = f3;
            }
        } else {
            imageZoomAttacher.supportMatrix.postScale(f, f, f2, f3);
            imageZoomAttacher.applyMatrix();
        }
    }
}
