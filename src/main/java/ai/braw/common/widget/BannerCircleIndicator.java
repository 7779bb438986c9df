/*
 * Draws a banner page indicator as a row of circles, one per page, with the current page in its
 * own color and radius. onMeasure derives the radii from the shared indicator config and sizes the
 * view. onDraw then places the circles left to right, centred vertically on the maxRadius that
 * onMeasure set. With one page or none, both methods stop after the base class's work. Colors come
 * from styled attributes, with translucent white and black as defaults.
 */
package ai.braw.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

import attrs.ThemeAttrIds;

public class BannerCircleIndicator extends BaseIndicator {
    public int selectedColor;
    public int selectedRadius;
    public int normalColor;
    public int maxRadius;
    public int normalRadius;

    public BannerCircleIndicator(Context context) {
        this(context, null);
    }

    public BannerCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Integer halving of the configured widths, so an odd width such as 9 gives radius 4.
        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;
        normalColor = 0x88ffffff;
        selectedColor = 0x88000000;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs,
                    com.aiphone.secondphonenumber.R.styleable.BannerCircleIndicator
            );
            // Indices 0 and 1 of the styleable array are read as normal and selected colors, with
            // the same defaults as the fields above.
            normalColor = typedArray.getColor(0, 0x88ffffff);
            selectedColor = typedArray.getColor(1, 0x88000000);
            // A TypedArray must be recycled once read.
            typedArray.recycle();
        }
    }

    /**
     * 添加指示器样式
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemCount = config.getIndicatorSize();
        if (itemCount <= 1) {
            return;
        }
        float left = 0;
        // Each circle starts where the previous one's width plus spacing ended. With normal width
        // 10, selected width 20, spacing 5, three pages and page 1 current, the centres are 5, 25
        // and 45.
        for (int i = 0; i < itemCount; i++) {
            mPaint.setColor(config.getCurrentPosition() == i ? selectedColor : normalColor);
            int mNormalWidth = config.getNormalWidth();
            float mRadius;
            if (config.getCurrentPosition() == i) {
                mNormalWidth = config.getSelectedWidth();
                mRadius = selectedRadius;
            } else {
                mRadius = normalRadius;
            }
            // The vertical centre is maxRadius, which is only assigned by onMeasure when there is
            // more than one page.
            canvas.drawCircle(left + mRadius, maxRadius, mRadius, mPaint);
            left += mNormalWidth + config.getIndicatorSpace();
        }
    }

    /**
     * 重新指定Indicator大小
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int itemCount = config.getIndicatorSize();
        if (itemCount <= 1) {
            return;
        }
        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;
        maxRadius = Math.max(selectedRadius, normalRadius);
        // The width is the spacing between items plus one selected width plus the normal widths of
        // the other items. With the same numbers this gives 2×5 + 20 + 2×10 = 50, the right edge
        // of the last circle.
        int totalSpacing = (config.getIndicatorSpace() * (itemCount - 1) + config.getSelectedWidth());
        int normalWidth = (config.getNormalWidth() * (itemCount - 1));
        setMeasuredDimension(normalWidth + totalSpacing, Math.max(config.getNormalWidth(), config.getSelectedWidth()));
    }
}
