/*
 * Supplies a wheel picker with the twelve month numbers as strings, "1" through "12", at indexes 0
 * to 11.
 */
package wheel.data;

import android.app.Activity;

import java.util.ArrayList;

import studio.clapp.wheelpicker.WheelAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Month data adapter
 */
public final class MonthAdapter extends WheelAdapter {

    /**
     * Filled once in the constructor; index i holds the string for month i + 1.
     */
    public final ArrayList months = new ArrayList();

    @Override
    public final int getMaxIndex() {
        return months.size() - 1;
    }

    @Override
    public final int getMinIndex() {
        return 0;
    }

    @Override
    public final int getPosition(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Yields -1 for text not in the list, such as "01" or "13", since entries have no leading
        // zero.
        return months.indexOf(value);
    }

    public MonthAdapter(Activity context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        for (int i = 1; i < 13; i++) {
            months.add(String.valueOf(i));
        }
    }

    @Override
    public final String getTextWithMaximumLength() {
        return "3333";
    }

    @Override
    public final String getValue(int i) {
        return i < months.size() && i >= 0 ? (String) months.get(i) : "";
    }
}
