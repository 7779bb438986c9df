/*
 * Handles double taps and confirmed single taps on an image for an ImageZoomAttacher, reading all
 * scale levels, matrices, listeners and the image view from that owner. A double tap steps the
 * scale through the owner's mid, max and min levels around the tap point. A single tap first
 * notifies the click listener, may start an exit transition through the view-tap listener, and
 * then reports whether the tap fell inside the image's displayed rectangle.
 */
package app.imagezoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import billing.ConnectionState;

import app.misc.callbacks.LargerImageController;
import app.misc.callbacks.LargerImageDelegate;

import transition.TransitionDirection;

public final class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public final ImageZoomAttacher owner;

    public DoubleTapListener(ImageZoomAttacher imageZoomAttacher) {
        this.owner = imageZoomAttacher;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        try {
            float scale = this.owner.getScale();
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            ImageZoomAttacher imageZoomAttacher = this.owner;
            float f = imageZoomAttacher.maxScale;
            float f2 = imageZoomAttacher.midScale;
            // When max equals mid there are only two levels. For example, with mid = max = 3, a
            // scale of 2 goes to 3 and a scale of 3 goes back to 1.0.
            if (f == f2) {
                if (scale < f2) {
                    this.owner.setScale(f2, x, y, true);
                } else {
                    this.owner.setScale(1.0f, x, y, true);
                }
            } else if (scale < f2) {
                this.owner.setScale(f2, x, y, true);
            } else if (scale < f2 || scale >= f) {
                this.owner.setScale(imageZoomAttacher.minScale, x, y, true);
            } else {
                this.owner.setScale(f, x, y, true);
            }
            return true;
        } catch (ArrayIndexOutOfBoundsException unused) {
            return true;
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        View.OnClickListener onClickListener = this.owner.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(this.owner.imageView);
        }
        ImageZoomAttacher imageZoomAttacher = this.owner;
        // This runs before the draw matrix is read, so any change it makes to the matrices shows
        // up in the rectangle mapped below.
        imageZoomAttacher.checkMatrixBounds();
        RectF rectF = null;
        Matrix drawMatrix = imageZoomAttacher.getDrawMatrix();

        Drawable drawable = imageZoomAttacher.imageView.getDrawable();
        if (drawable != null) {
            // The owner's shared displayRect is overwritten. It is set to the drawable's intrinsic
            // bounds and then mapped into view coordinates. For example, a 100x50 drawable under
            // scale 2 and a shift of (10, 0) becomes (10, 0, 210, 100).
            rectF = imageZoomAttacher.displayRect;
            rectF.set(0.0f, 0.0f, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rectF);
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        HomeFragment homeFragment = this.owner.onViewTapListener;
        if (homeFragment != null) {
            // The view-tap listener is cast to ConnectionState to reach its delegate, target view
            // and source. The exit transition starts at progress 1.0 with the controller's
            // duration, and only while no transition is animating.
            ConnectionState connectionState = (ConnectionState) homeFragment;
            LargerImageController controller = (LargerImageDelegate) connectionState.delegate;
            View view = (View) connectionState.targetView;
            if (!LargerImageController.isAnimating()) {
                View view1 = controller.getView();
                long duration = controller.getDuration();
                View sourceView = LargerImageController.getViewFromSource(connectionState.source);
                controller.startTransition(TransitionDirection.EXIT, 1.0f, view1, duration, view, sourceView);
            }
        }
        // With no drawable, rectF stays null, so the method returns false. Otherwise it returns
        // true only for taps inside the displayed image.
        if (rectF == null) {
            return false;
        }
        if (!rectF.contains(x, y)) {
            return false;
        }
        rectF.width();
        rectF.height();
        return true;
    }
}
