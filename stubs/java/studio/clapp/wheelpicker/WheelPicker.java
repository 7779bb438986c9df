// Stand-in for studio.clapp.wheelpicker.WheelPicker (the wheel picker library is not served on Maven Central):
// a plain View that shows the selected value of its adapter, moves one item per drag step and reports
// each change to its listener. Only the members the app calls.
package studio.clapp.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import wheel.ui.WheelChangeListener;

public class WheelPicker extends View {
    private WheelAdapter adapter;
    private int selectedIndex;
    private WheelChangeListener onValueChangeListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        selectedIndex = adapter == null ? 0 : bounded(0);
        invalidate();
    }

    /** setAdapter with its default arguments, under the name the app calls it. */
    public static void h(WheelPicker picker, WheelAdapter adapter) {
        picker.setAdapter(adapter);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Selects the item showing this value (no change when the adapter does not know it). */
    public void scrollToValue(String value) {
        if (adapter == null) {
            return;
        }
        int position = adapter.getPosition(value);
        if (position < adapter.getMinIndex() || position > adapter.getMaxIndex()) {
            return;
        }
        select(position);
    }

    /** scrollToValue under the name the app calls it. */
    public void g(String value) {
        scrollToValue(value);
    }

    public String getCurrentItem() {
        return adapter == null ? "" : adapter.getValue(selectedIndex);
    }

    public void setOnValueChangedListener(WheelChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    private int bounded(int index) {
        return Math.max(adapter.getMinIndex(), Math.min(adapter.getMaxIndex(), index));
    }

    private void select(int index) {
        String oldValue = getCurrentItem();
        selectedIndex = bounded(index);
        String newValue = getCurrentItem();
        invalidate();
        if (onValueChangeListener != null && !oldValue.equals(newValue)) {
            onValueChangeListener.onValueChanged(this, oldValue, newValue);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return super.onTouchEvent(event);
        }
        float step = textPaint.getTextSize() * 1.5f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (Math.abs(dy) >= step) {
                    select(selectedIndex + (dy < 0 ? 1 : -1));
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            return;
        }
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(getCurrentItem(), getWidth() / 2f, y, textPaint);
    }
}
