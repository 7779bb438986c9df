/*
 * Supplies BaseImageView with a rounded-rectangle stencil, so the image shows with rounded
 * corners. The corner radius comes from the image view styled attributes, with the default avatar
 * radius dimension as a fallback. setBorderRadius stores a new radius and invalidates, which makes
 * the stencil rebuild on the next draw.
 */
package ai.braw.libmessagelist.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.aiphone.secondphonenumber.R;

import styleable.MessageListStyleables;
import unnamed.CommonUtilsKt;

public class RoundImageView extends BaseImageView {
    public int borderRadius;

    public RoundImageView(Context context)
    {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // The TypedArray is recycled right after the radius is read.
        TypedArray ta = context.obtainStyledAttributes(attrs, MessageListStyleables.imageViewAttrs);
        borderRadius = CommonUtilsKt.getStyledDimensionPixelSize(context,
                R.dimen.aurora_radius_avatar_default, ta, 1);
        ta.recycle();
    }

    @Override
    public Bitmap getBitmap()
    {
        Bitmap output;
        int width = getWidth();
        int height = getHeight();

        output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xff000000);

        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, borderRadius, borderRadius, paint);
        return output;
    }

    public void setBorderRadius(int borderRadius)
    {
        this.borderRadius = borderRadius;
        // invalidate() in BaseImageView recycles the old stencil, so the next draw calls
        // getBitmap() with the new radius.
        invalidate();
    }
}
