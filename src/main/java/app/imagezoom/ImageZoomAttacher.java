/*
 * Adds pinch, drag and double-tap zoom to an ImageView by driving its image matrix. The displayed
 * matrix is baseMatrix, the fit of the drawable into the padded view for the current scaleType,
 * followed by supportMatrix, the user's zoom and pan; getDrawMatrix joins them in that order.
 * checkMatrixBounds maps the drawable through that product into displayRect, shifts supportMatrix
 * to centre or pin the content, and records edge flags. Touch events go to the drag and scale
 * handler and to a GestureDetector. On release, a scale outside minScale to maxScale is animated
 * back by a posted ZoomAnimation. Layout changes rebuild baseMatrix.
 */
package app.imagezoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import gesture.GestureListener;
import gesture.PendingAction;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageZoomAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    public final ImageView imageView;
    public ZoomCallbacks stateListener;
    public OnViewTapListener onViewTapListener;
    public View.OnLongClickListener longClickListener;
    public View.OnClickListener clickListener;
    public GestureDetector gestureDetector;
    /**
     * onTouch uses this point as the focal point when snapping an over-zoomed image back to
     * maxScale.
     */
    public float focusX, focusY;
    public GestureTouchHandler scaleDetector;
    public int edgeSlop, duration = 200;
    public boolean zoomable = true, isDragging = false;
    /**
     * Scales are relative to the fitted image, because getScale reads only supportMatrix; 1 means
     * the base fit.
     */
    public float minScale = 1, midScale = 1.75F, maxScale = 3;
    public PendingAction pendingAction;
    /**
     * drawMatrix is a scratch product that getDrawMatrix rebuilds on every call, so it must not be
     * kept as independent state.
     */
    public final Matrix baseMatrix, drawMatrix, supportMatrix;
    /**
     * Shared scratch rectangle: checkMatrixBounds and the release branch of onTouch both overwrite
     * it with the drawable's mapped bounds.
     */
    public final RectF displayRect;
    public final float[] matrixValues;
    /**
     * Edge codes set by checkMatrixBounds: 2 means the content fits, 0 means a gap at the left or
     * top, 1 means a gap at the right or bottom, and -1 means it overflows both sides.
     */
    public int horizontalScrollEdge, verticalScrollEdge;
    /**
     * When false, onTouch ignores every event and resetMatrix only clears the user transform
     * without refitting.
     */
    public boolean fitToScreenEnabled;
    public ImageView.ScaleType scaleType;
    public final AtomicBoolean pendingTouchUp;
    public boolean enableLayoutUpdate;
    public final ZoomHelper gestureListener;

    public ImageZoomAttacher(ImageView imageView) {
        this.baseMatrix = new Matrix();
        this.drawMatrix = new Matrix();
        this.supportMatrix = new Matrix();
        this.displayRect = new RectF();
        this.matrixValues = new float[9];
        this.horizontalScrollEdge = 2;
        this.verticalScrollEdge = 2;
        this.fitToScreenEnabled = true;
        this.scaleType = ImageView.ScaleType.FIT_CENTER;
        this.pendingTouchUp = new AtomicBoolean(false);
        this.enableLayoutUpdate = true;
        this.gestureListener = new ZoomHelper(this);
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // In the layout editor no detectors are created, which is why onTouch checks scaleDetector
        // and gestureDetector for null.
        if (!imageView.isInEditMode()) {
            this.edgeSlop = ViewConfiguration.get(imageView.getContext()).getScaledEdgeSlop();
            this.scaleDetector = new GestureTouchHandler(imageView.getContext(), this.gestureListener);
            this.gestureDetector = new GestureDetector(imageView.getContext(), new GestureListener(this, 1));
            this.gestureDetector.setOnDoubleTapListener(new DoubleTapListener(this));
        }
    }

    /**
     * Bounds are checked first because that step translates supportMatrix; the draw matrix fetched
     * afterwards includes that correction.
     */
    public final void applyMatrix() {
        if (this.checkMatrixBounds()) {
            Matrix matrix = this.getDrawMatrix();
            this.imageView.setImageMatrix(matrix);
        }
    }

    public final boolean checkMatrixBounds() {
        float deltaY;
        // This matrix is computed before any correction, so the deltas below measure how far the
        // current image is out of place.
        Matrix matrix = this.getDrawMatrix();
        Drawable drawable = this.imageView.getDrawable();
        RectF rectF;
        if (drawable != null) {
            rectF = this.displayRect;
            rectF.set(0.0F, 0.0F, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());

            matrix.mapRect(rectF);
        } else {
            rectF = null;
        }

        if (rectF == null) {
            // Without a drawable there is nothing to measure, so supportMatrix is left unchanged
            // and callers skip setting the image matrix.
            return false;
        } else {
            float height = rectF.height();
            float width = rectF.width();
            float deltaX = (float) 0;
            float viewHeight = this.imageView.getHeight();
            View imageView = this.imageView;
            viewHeight -= (float) imageView.getPaddingTop();
            viewHeight -= (float) imageView.getPaddingBottom();
            // Content that fits is aligned by scaleType. With a view height of 1000, image height
            // 600 and top 100, the default case gives (1000 - 600) / 2 - 100 = 100, moving the top
            // to 200.
            if (height <= viewHeight) {
                switch (this.scaleType) {
                    case FIT_START:
                        deltaY = -rectF.top;
                        break;
                    case FIT_END:
                        deltaY = viewHeight - height - rectF.top;
                        break;
                    default:
                        deltaY = (viewHeight - height) / 2.0F - rectF.top;
                }
                this.verticalScrollEdge = 2;
            } else {
                // Content taller than the view is pinned so no gap shows: with height 1500 and top
                // 50, deltaY is -50 and the edge code becomes 0.
                float top = rectF.top;
                if (top > 0.0F) {
                    this.verticalScrollEdge = 0;
                    deltaY = -top;
                } else {
                    float bottom = rectF.bottom;
                    if (bottom < viewHeight) {
                        this.verticalScrollEdge = 1;
                        deltaY = viewHeight - bottom;
                    } else {
                        this.verticalScrollEdge = -1;
                        deltaY = (float) 0;
                    }
                }
            }
            float viewWidth = this.imageView.getWidth();
            imageView = this.imageView;
            viewWidth -= (float) imageView.getPaddingLeft();
            viewWidth -= (float) imageView.getPaddingRight();
            if (width <= viewWidth) {
                switch (this.scaleType) {
                    case FIT_START:
                        deltaX = -rectF.left;
                        break;
                    case FIT_END:
                        deltaX = viewWidth - width - rectF.left;
                        break;
                    default:
                        deltaX = (viewWidth - width) / 2.0F - rectF.left;
                }
                this.horizontalScrollEdge = 2;
            } else {
                float left = rectF.left;
                if (left > 0.0F) {
                    this.horizontalScrollEdge = 0;
                    deltaX = -left;
                } else {
                    float right = rectF.right;
                    if (right < viewWidth) {
                        deltaX = viewWidth - right;
                        this.horizontalScrollEdge = 1;
                    } else {
                        // Both horizontal edges lie outside the view, so deltaX keeps its initial
                        // 0.
                        this.horizontalScrollEdge = -1;
                    }
                }
            }
            // The correction is post-applied to the user matrix, so it works in view coordinates
            // and leaves baseMatrix as computed by updateBaseMatrix.
            this.supportMatrix.postTranslate(deltaX, deltaY);
            return true;
        }
    }

    public final Matrix getDrawMatrix() {
        this.drawMatrix.set(this.baseMatrix);
        // postConcat applies supportMatrix after baseMatrix, so user zoom and pan act on the
        // already fitted image.
        this.drawMatrix.postConcat(this.supportMatrix);
        return this.drawMatrix;
    }

    public final float getScale() {
        Matrix matrix = this.supportMatrix;
        float[] values = this.matrixValues;
        matrix.getValues(values);
        // Takes the square root of values[0] squared plus values[3] squared. For a pure scale of
        // 2, values[3] is 0 and the result is sqrt(4) = 2.
        float scaleX = (float) Math.pow((double) values[0], 2.0D);
        matrix.getValues(values);
        return (float) Math.sqrt((double) (scaleX + (float) Math.pow((double) values[3], 2.0D)));
    }

    public final void setScale(float scale, float focalX, float focalY, boolean animate) {
        // Throws on out-of-range requests instead of clamping, so callers must pass a value within
        // minScale and maxScale.
        if (scale < this.minScale || scale > this.maxScale) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
        }
        if (animate) {
            // The animation starts from the current scale and runs on the view's message queue,
            // not inside this call.
            ZoomAnimation zoomAnimation = new ZoomAnimation(this, this.getScale(), scale, focalX, focalY);
            this.imageView.post(zoomAnimation);
        } else {
            // setScale replaces the whole user matrix, so any earlier pan is dropped and the new
            // scale is centred on the given focal point.
            this.supportMatrix.setScale(scale, scale, focalX, focalY);
            this.applyMatrix();
        }
    }


    public final void resetMatrix() {
        // Refitting also clears supportMatrix inside updateBaseMatrix; the else path only clears
        // the user transform.
        if (this.fitToScreenEnabled) {
            this.updateBaseMatrix(this.imageView.getDrawable());
        } else {
            this.supportMatrix.reset();
            this.supportMatrix.postRotate(0.0F);
            this.applyMatrix();
            Matrix matrix = this.getDrawMatrix();
            this.imageView.setImageMatrix(matrix);
            this.checkMatrixBounds();
        }
    }

    public final void updateBaseMatrix(Drawable drawable) {
        // A missing drawable leaves both matrices as they were.
        if (drawable == null) {
            return;
        }
        View imageView = this.imageView;
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        int drawableIntrinsicWidth = drawable.getIntrinsicWidth();
        int drawableIntrinsicHeight = drawable.getIntrinsicHeight();
        Matrix matrix = this.baseMatrix;
        matrix.reset();
        // Fit ratios use the padded view size. With a 1000 by 500 view and a 500 by 500 drawable,
        // widthScale is 2 and heightScale is 1.
        float widthScale = viewWidth / (float) drawableIntrinsicWidth;
        float heightScale = viewHeight / (float) drawableIntrinsicHeight;
        // CENTER applies no scaling, so a drawable larger than the view gets a negative offset and
        // is cropped equally on both sides.
        if (this.scaleType == ImageView.ScaleType.CENTER) {
            matrix.postTranslate((viewWidth - (float) drawableIntrinsicWidth) / 2.0F, (viewHeight - (float) drawableIntrinsicHeight) / 2.0F);
        } else if (this.scaleType == ImageView.ScaleType.CENTER_CROP) {
            float scale = Math.max(widthScale, heightScale);
            matrix.postScale(scale, scale);
            matrix.postTranslate((viewWidth - (float) drawableIntrinsicWidth * scale) / 2.0F, (viewHeight - (float) drawableIntrinsicHeight * scale) / 2.0F);
        } else if (this.scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            float scale = Math.min(1.0F, Math.min(widthScale, heightScale));
            matrix.postScale(scale, scale);
            matrix.postTranslate((viewWidth - (float) drawableIntrinsicWidth * scale) / 2.0F, (viewHeight - (float) drawableIntrinsicHeight * scale) / 2.0F);
        } else {
            RectF mTempSrc = new RectF(0.0F, 0.0F, drawableIntrinsicWidth, drawableIntrinsicHeight);
            RectF mTempDst = new RectF(0.0F, 0.0F, viewWidth, viewHeight);
            // The source swaps width and height only for rotations that are not multiples of 180;
            // with 0 it stays width by height.
            mTempSrc = (int) 0 % 180 != 0 ? new RectF(0.0F, 0.0F, drawableIntrinsicHeight, drawableIntrinsicWidth) : new RectF(0.0F, 0.0F, drawableIntrinsicWidth, drawableIntrinsicHeight);

            // Scale types with no case here, such as MATRIX, keep the identity matrix left by the
            // reset above.
            switch (this.scaleType) {
                case FIT_CENTER:
                    matrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.CENTER);
                    break;
                case FIT_START:
                    matrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.START);
                    break;
                case FIT_END:
                    matrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.END);
                    break;
                case FIT_XY:
                    matrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.FILL);
            }

        }

        // Rebuilding the base fit discards the user's zoom and pan, so any refit returns the image
        // to scale 1.
        this.supportMatrix.reset();
        this.supportMatrix.postRotate(0.0F);
        this.applyMatrix();
        Matrix drawMatrix = this.getDrawMatrix();
        this.imageView.setImageMatrix(drawMatrix);
        this.checkMatrixBounds();
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The refit runs only when the bounds actually changed, so ordinary relayouts do not reset
        // the user's zoom.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            this.updateBaseMatrix(this.imageView.getDrawable());
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        // Events are ignored with no drawable, because every matrix step below depends on its
        // intrinsic size.
        if (this.fitToScreenEnabled && ((ImageView) v).getDrawable() != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Stops a scrolling parent from taking over the gesture once a finger lands on
                    // the image.
                    ViewParent parent = v.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    // A new touch cancels any pending action so it cannot fight the gesture that
                    // is starting.
                    PendingAction pendingAction = this.pendingAction;
                    if (pendingAction != null) {
                        pendingAction.cancel();
                        this.pendingAction = null;
                    }
                    break;
                }

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // An under-zoomed image animates back to minScale around the centre of where
                    // it is currently drawn.
                    float scale = this.getScale();
                    if (scale < this.minScale) {
                        this.checkMatrixBounds();
                        Matrix matrix = this.getDrawMatrix();
                        RectF displayRect = this.displayRect;
                        Drawable drawable = this.imageView.getDrawable();
                        if (drawable != null) {
                            displayRect.set(0.0F, 0.0F, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
                            matrix.mapRect(displayRect);
                        } else {
                            displayRect = null;
                        }
                        if (displayRect != null) {
                            v.post(
                                    new ZoomAnimation(this, this.getScale(), this.minScale, displayRect.centerX(), displayRect.centerY())
                            );
                            handled = true;
                        }
                    } else if (this.getScale() > this.maxScale) {
                        this.checkMatrixBounds();
                        Matrix matrix = this.getDrawMatrix();
                        RectF displayRect = this.displayRect;
                        Drawable drawable = this.imageView.getDrawable();
                        if (drawable != null) {
                            displayRect.set(0.0F, 0.0F, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
                            matrix.mapRect(displayRect);
                        } else {
                            displayRect = null;
                        }
                        if (displayRect != null) {
                            v.post(
                                    new ZoomAnimation(this, this.getScale(), this.maxScale, this.focusX, this.focusY)
                            );
                            handled = true;
                        }
                    }
                    // The release callback fires once per set flag, and clearing the flag first
                    // stops a repeat on the next up event.
                    if (this.pendingTouchUp.get()) {
                        this.pendingTouchUp.set(false);
                        this.stateListener.onRelease();
                    }
                    break;
                }
            }

            // The scaling and dragging states are sampled before and after the event so the
            // transition across it can be judged.
            if (this.scaleDetector != null) {
                GestureTouchHandler detector = this.scaleDetector;
                boolean wasScaling = detector.scaleDetector.isInProgress();
                boolean wasDragging = detector.isDragging;

                // An IllegalArgumentException from either handler is swallowed, so the event is
                // still passed on to the gesture detector below.
                try {
                    detector.scaleDetector.onTouchEvent(event);
                    detector.onTouchEvent(event);
                } catch (IllegalArgumentException ignored) {
                }

                boolean isScaling = detector.scaleDetector.isInProgress();
                boolean isDragging = detector.isDragging;

                // true only when neither scaling nor dragging was active before or after this event
                boolean idle = !wasScaling && !isScaling && !wasDragging && !isDragging;

                // Stores the idle result computed above, so this field is true only when no scale
                // or drag was active before or after the event.
                this.isDragging = idle;
                handled = true;
            }

            // Tap and double-tap handling comes last and sees every event, even one the scale
            // handler already consumed.
            if (this.gestureDetector != null && this.gestureDetector.onTouchEvent(event)) {
                handled = true;
            }
        }
        return handled;
    }
}
