/*
 * Vertical letter bar that splits its height evenly among the letters and draws each one, using
 * selectedPaint for the selected index and textPaint for the rest. onMeasure sizes the height from
 * the text sizes and the padding, capped at the space offered.
 */
package app.task;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 侧边字母栏
 */
public final class LetterSidebar extends View {

    /**
     * 选中的字母
     */
    public int selected;
    /**
     * letters, both paints and padding must be set before measuring or drawing; a null list or
     * paint throws.
     */
    public List<String> letters;
    public HashMap indexMap = null;
    public float itemHeight;
    public ArrayList dataList;

    /**
     * 侧边文本
     */
    public Paint selectedPaint, textPaint;
    public int measuredHeight;
    public float padding;


    public LetterSidebar(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.size() == 0) return;
        // Each letter gets an equal slice, e.g. a height of 520 with 26 letters gives 20 px. The
        // baseline sits 85% down its slice, so letter 2 draws at y = 57.
        itemHeight = getHeight() / (float) letters.size();
        for (int i = 0; i < letters.size(); i++) {
            float fontXStartPoint,fontYStartPoint;
            if (selected == i) {
                String letter = letters.get(i);
                fontXStartPoint = (getWidth() / 2);
                fontYStartPoint = itemHeight * i + 0.85f * itemHeight;
                canvas.drawText(letter, fontXStartPoint, fontYStartPoint, selectedPaint);
            } else {
                String letter = letters.get(i);
                fontXStartPoint = (getWidth() / 2);
                fontYStartPoint = itemHeight * i + 0.85f * itemHeight;
                canvas.drawText(letter, fontXStartPoint, fontYStartPoint, textPaint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (letters.size() > 0) {
            // The selected size counts once and the normal size covers the rest. For example, 26
            // letters with sizes 30 and 40 and padding 5 give 25*30 + 40 + 5*27 = 925 px.
            float selectedH = (letters.size() - 1) * textPaint.getTextSize() + selectedPaint.getTextSize();
            measuredHeight = (int) (padding * (letters.size() + 1) + selectedH);
        }
        // An empty letter list keeps the previous measuredHeight, which is 0 at first.
        if (measuredHeight > sizeHeight) {
            measuredHeight = sizeHeight;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
