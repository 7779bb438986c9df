/*
 * Clips the image to a rounded rectangle. After the normal image draw, it draws an opaque
 * RoundRectShape with a DST_IN paint, so only pixels inside the shape remain. A hardware layer
 * gives the view its own offscreen buffer, so DST_IN acts only on the view's own pixels. The shape
 * is built at the first layout with all eight corner radii equal to borderRadius and is resized to
 * the view on every layout. setBorderRadius rebuilds the shape once it exists.
 */
package ai.braw.libmessagelist.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;

import com.aiphone.secondphonenumber.R;

import java.util.Arrays;

import styleable.MessageListStyleables;
import unnamed.CommonUtilsKt;

public class ShapeImageView extends androidx.appcompat.widget.AppCompatImageView {
    public float borderRadius;
    public RoundRectShape shape;
    public Paint paint;

    public ShapeImageView(Context context)
    {
        super(context);
        initAttributes(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs)
    {
       // Without a separate layer, DST_IN would also clear pixels that other views had already
       // drawn beneath this one.
       setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // When the view is built in code without attributes, borderRadius stays 0 and the corners
        // stay square.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, MessageListStyleables.imageViewAttrs);
            borderRadius = CommonUtilsKt.getStyledDimensionPixelSize(context,
                                R.dimen.aurora_radius_photo_message, ta, 30);
            ta.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(0xFF000000);
        // The colour is opaque and the mode is DST_IN, so the shape keeps the image inside it and
        // clears everything outside it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // The count is taken before save(), so restoring to it also undoes any saves left by the
        // parent draw.
        int saveCount = canvas.getSaveCount();
        canvas.save();
        super.onDraw(canvas);
        // Before the first layout, there is no shape and the image draws unclipped.
        if (shape != null) {
            shape.draw(canvas, paint);
        }

        canvas.restoreToCount(saveCount);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        if (shape == null) {
            // RoundRectShape takes x and y radii for each of the four corners, which makes eight
            // values.
            float[] radii = new float[8];
            Arrays.fill(radii, borderRadius);
            shape = new RoundRectShape(radii, null, null);
        }
        // Runs on every layout, so the shape follows size changes even when it is not rebuilt.
        shape.resize(getWidth(), getHeight());
    }

    public void setBorderRadius(int borderRadius)
    {
        this.borderRadius = borderRadius;
        // Before the first layout, only the field changes, and onLayout later builds the shape
        // from the new value.
        if (shape != null) {
            float[] radii = new float[8];
            Arrays.fill(radii, this.borderRadius);
            shape = new RoundRectShape(radii, null, null);
            shape.resize(getWidth(), getHeight());
        }
        invalidate();
    }
}
