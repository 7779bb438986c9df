/*
 * Draws the view's drawable into an offscreen bitmap, then masks it with a shape bitmap that a
 * subclass supplies through getBitmap(), using DST_IN so that only pixels where the shape is
 * opaque survive. The masked result is held through a weak reference. Later draws reuse it while
 * it is alive, not recycled and the same size as the view. invalidate() drops that reference and
 * recycles the shape bitmap, so the next onDraw rebuilds both. All drawing happens inside a saved
 * layer that the finally block restores.
 */
package ai.braw.libmessagelist.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public abstract class BaseImageView extends ImageView {
    /**
     * Keeps destination pixels only where the source is opaque, scaled by source alpha, so the
     * shape bitmap acts as a stencil.
     */
    public static final PorterDuffXfermode xfermodeDstIn =
                       new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Shape stencil from getBitmap(); it is reused while it is unrecycled and matches the view's
     * width and height.
     */
    public Bitmap bitmap;
    /**
     * Last composed image; because the reference is weak, the garbage collector may clear it,
     * which makes onDraw rebuild it.
     */
    public WeakReference cachedBitmap;

    public BaseImageView(Context context)
    {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must return a bitmap of the view's current size whose alpha marks the visible region; onDraw
     * calls it only when no usable shape bitmap is held.
     */
    public abstract Bitmap getBitmap();

    @Override
    public final void invalidate() {
        // Dropping the cache and recycling the shape makes the next onDraw fail both reuse checks
        // and rebuild them, so setters that change the shape rely on this call.
        cachedBitmap = null;
        if (bitmap != null) {
            bitmap.recycle();
        }
        super.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // The layout editor preview draws the drawable unmasked.
        if (isInEditMode()) {
            super.onDraw(canvas);
            return;
        }

        // An offscreen layer the size of the view isolates this drawing; it is balanced by
        // restoreToCount in finally.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        try {
            Bitmap mask = null;
            if (cachedBitmap != null) {
                mask = (Bitmap) cachedBitmap.get();
            }
            // For example, if the view grows from 100x100 to 120x120, the cached 100x100 image
            // fails the width check and is recomposed at the new size.
            if (mask == null || mask.isRecycled()
                    || mask.getWidth() != getWidth() || mask.getHeight() != getHeight()) {
                Drawable drawable = getDrawable();
                // Without a drawable, nothing is composed.
                if (drawable != null) {
                    mask = Bitmap.createBitmap(getWidth(), getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    drawable.setBounds(0, 0, getWidth(), getHeight());
                    drawable.draw(maskCanvas);

                    // Clip the drawn image to the shape returned by getBitmap()
                    if (bitmap == null || bitmap.isRecycled()
                            || bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
                        // The shape is fetched again only when the held one is unusable, for
                        // example after invalidate() recycled it.
                        bitmap = getBitmap();
                    }
                    // The paint is shared with the final draw below, so reset clears the null
                    // xfermode left from that step before DST_IN is set.
                    paint.reset();
                    paint.setFilterBitmap(false);
                    paint.setXfermode(xfermodeDstIn);
                    // Drawing the shape over the already drawn image with DST_IN cuts the image
                    // down to the shape's opaque area.
                    maskCanvas.drawBitmap(bitmap, 0, 0, paint);
                    cachedBitmap = new WeakReference<>(mask);
                }
            }
            if (mask != null) {
                // The xfermode is cleared so the composed image is drawn normally onto the layer.
                paint.setXfermode(null);
                canvas.drawBitmap(mask, 0, 0, paint);
            }
        } catch (Exception e) {
            // On any exception, a collection is requested and the view id and error are logged;
            // this frame then shows no image.
            System.gc();
            Log.e("BaseImageView", String.format("Failed to draw, Id :: %s. Error occurred :: %s", getId(), e.toString()));
        } finally {
            // Runs even after an exception, so the canvas save stack stays balanced.
            canvas.restoreToCount(sc);
        }
    }
}
