/*
 * Draws a column of index strings spaced evenly over the view's height and maps touches to the
 * string under the finger. setIndexsList replaces the list and asks for a new measure and draw;
 * onMeasure sizes the view from the text size and entry count, while onDraw and onTouchEvent both
 * split the height into equal slots. The listener hears only when the touched slot changes, and
 * any action other than down or move clears the selection.
 */
package ai.braw.common.widget.indexlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import indexbar.OnLetterSelectedListener;

/**
 * A vertical column of index letters (set by setIndexsList); touching or dragging over it tells
 * the listener set by setIndexChangeListener which letter is under the finger.
 */
public class IndexBar extends View {
    private final List<String> indexs = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterSelectedListener indexChangeListener;
    /**
     * -1 means no slot is selected, so the first touch of a press always reports its letter.
     */
    private int selectedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    public void setIndexsList(List<String> list) {
        indexs.clear();
        if (list != null) {
            indexs.addAll(list);
        }
        requestLayout();
        invalidate();
    }

    public List<String> getIndexsList() {
        return indexs;
    }

    public void setIndexChangeListener(OnLetterSelectedListener listener) {
        this.indexChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With text size 30 px this asks for 60 px width and 45 px per entry, so 26 entries ask
        // for 1170 px; an empty list still asks for one slot.
        int width = (int) (paint.getTextSize() * 2);
        int height = (int) (paint.getTextSize() * 1.5f * Math.max(indexs.size(), 1));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexs.isEmpty()) {
            return;
        }
        float itemHeight = getHeight() / (float) indexs.size();
        for (int i = 0; i < indexs.size(); i++) {
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down to center the glyphs in their slot.
            float baseline = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(indexs.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexs.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Touch y 250 on a 500 px view with 26 entries gives slot 13; the next line clamps
                // touches beyond either end to the first or last slot.
                int index = (int) (event.getY() / getHeight() * indexs.size());
                index = Math.max(0, Math.min(indexs.size() - 1, index));
                if (index != selectedIndex) {
                    selectedIndex = index;
                    if (indexChangeListener != null) {
                        indexChangeListener.onLetterSelected(indexs.get(index));
                    }
                }
                return true;
            default:
                // Clearing here lets the next press report a letter even if it is the same one as
                // before.
                selectedIndex = -1;
                return true;
        }
    }
}
