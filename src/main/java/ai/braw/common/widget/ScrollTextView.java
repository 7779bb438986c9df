/*
 * A single-line text view that, when its text is wider than its content area, scrolls it
 * horizontally once with a linear Scroller started by startMarquee. onMeasure records the view
 * width and text width. startMarquee uses those values to decide whether to scroll, then computes
 * the distance and a proportional duration. onDraw aborts the scroll once the scroller position
 * passes the stop point for the chosen direction. The base duration is 15000 ms and setRndDuration
 * replaces it.
 */
package ai.braw.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

import app.dialog.ScrollEndListener;

public class ScrollTextView extends AppCompatTextView {
    public final String TAG = "ScrollTextViewScrollTextView";
    public Scroller scroller;
    public int viewWidth;
    public float textWidth;
    public int duration;
    public int scrollOffset;


    public boolean reverse;

    public ScrollTextView(Context context) {
        this(context, null);
        initView(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        initView(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Milliseconds for scrolling a distance equal to the full text width plus padding; shorter
        // overflows get a proportional share.
        duration = 15000;
        scrollOffset = 0;
        initView(context);
    }

    public void setIScrollEndListener(ScrollEndListener endListener) {
    }

    public void setRndDuration(int duration) {
        String msg = "setRndDuration" + duration;
        Log.e(TAG, msg);
        this.duration = duration;
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        if (scroller == null)
            return;
        scroller.isFinished();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scroller == null)
            return;
        int x = scroller.getCurrX();
        //文字宽度
        textWidth = getPaint().measureText(getText().toString());
        //x已经移动的距离 stopX要停止滚动的位置
        float stopX = reverse ? 0 : textWidth - viewWidth + getPaddingRight() + getPaddingLeft();
        if (reverse && x <= stopX || !(reverse) && x >= stopX) {
            if (scroller != null) {
                // abortAnimation jumps the scroller to its final position, ending the marquee.
                scroller.abortAnimation();
            }

        }

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // startMarquee compares against this width, so before the first measure it is 0.
        viewWidth = getMeasuredWidth();
        //文字宽度
        textWidth = getPaint().measureText(getText().toString());
    }

    public final void initView(Context context) {
        // A single line without ellipsis keeps the whole text laid out so it can be scrolled.
        setSingleLine();
        setEllipsize(null);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        setTextDirection(View.TEXT_DIRECTION_LOCALE);
    }

    /**
     * 开始滚动
     *
     * @param reverse 向左滚动or向右滚动
     */
    public final void startMarquee(Boolean reverse) {
        this.reverse = reverse;
        // The text width may still be 0 if the view has not been measured yet, so it is computed
        // here.
        if (textWidth == 0) {
            textWidth = getPaint().measureText(getText().toString());
        }
        //文字宽度 文字长度小于textview宽度不滚动
        if (textWidth < viewWidth - (getPaddingLeft() + getPaddingRight())) {
            Log.e(TAG, "文字长度没满一行 不滚动,但是要展示一段时间");
            scrollBy(0, 0);
            scrollTo(0, 0);
            return;
        }
        Log.e(TAG, "startScroll===");
        scrollOffset = 0;
        Log.e(TAG, "START===");
        // Horizontal scrolling lets the line extend past the view width.
        setHorizontallyScrolling(true);
        scroller = new Scroller(getContext(), new LinearInterpolator());
        // TextView's computeScroll reads this scroller and scrolls the view on each frame.
        setScroller(scroller);

        Rect targetRect = new Rect();
        Paint paint = getPaint();
        String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), targetRect);
        scrollOffset = targetRect.width() + getPaddingLeft() + getPaddingRight();
        // The distance is the glyph bounds plus padding, minus the visible width. With 500 px
        // bounds, 10 px padding on each side and a 300 px width, this is 520 − 300 + 20 = 240 px.
        int scrollX = scrollOffset - getWidth() + getPaddingLeft() + getPaddingRight();
        // The duration scales with the share of the text to be travelled: 15000 × 240 / 520 ≈ 6923
        // ms, truncated by intValue.
        Double duration = Double.valueOf(this.duration * scrollX * 1.0 / scrollOffset);

        setVisibility(View.VISIBLE);

        // Forward runs from 0 to scrollX, and reverse runs from scrollX back to 0.
        if (!this.reverse) {
            //向左边滚
            scroller.startScroll(
                    0,
                    0,
                    scrollX,
                    0,
                    duration.intValue());
        } else {
            //向右边滚
            scroller.startScroll(
                    scrollX,
                    0,
                    -scrollX,
                    0,
                    duration.intValue());
        }

        // The redraw starts the frame loop that advances the scroller and lets onDraw check the
        // stop point.
        invalidate();

    }
}
