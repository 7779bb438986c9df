/*
 * Paints a filled rounded rectangle behind the text, then lets the text view draw its text on top.
 * Background colour and corner radius are read from the round text view attributes at
 * construction, with colour and dimension resources as defaults. The setters update either value
 * and invalidate to redraw.
 */
package ai.braw.libmessagelist.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.aiphone.secondphonenumber.R;

import styleable.MessageListStyleables;

public class RoundTextView extends  androidx.appcompat.widget.AppCompatTextView {
    public Paint bgPaint;
    public int bgColor;
    public int bgCornerRadius;

    public RoundTextView(Context context)
    {
        super(context);
        initAttributes(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @SuppressWarnings("deprecation")
    public final void initAttributes(Context context, AttributeSet attrs)
    {
        // Any failure while reading attributes is printed instead of thrown, and construction
        // continues.
        try {
            TypedArray ta = context.obtainStyledAttributes(attrs, MessageListStyleables.roundTextViewAttrs);
            // Attribute index 0 is the colour and index 1 the corner radius; each falls back to
            // its resource value when absent.
            bgColor = ta.getColor(0, getResources().getColor(R.color.aurora_event_msg_bg_color));
            bgCornerRadius = ta.getDimensionPixelSize(1,
                                  getResources().getDimensionPixelSize(R.dimen.aurora_event_bg_corner_radius));
            ta.recycle();
            // The paint is created only after the attributes are read successfully.
            bgPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // An unmeasured view draws nothing at all, not even its text.
        if (getMeasuredWidth() <= 0 || getMeasuredHeight() <= 0) {
            return;
        }

        // Anti-aliasing is set on each draw, which smooths the rounded edges.
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
        RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(rect, bgCornerRadius, bgCornerRadius, bgPaint);
        // The text is drawn after the background so that it sits on top.
        super.onDraw(canvas);
    }

    public void setBgColor(int bgColor)
    {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setBgCornerRadius(int bgCornerRadius)
    {
        this.bgCornerRadius = bgCornerRadius;
        invalidate();
    }
}
