/*
 * Supplies a wheel picker with numeric strings in one of two modes set by the constructor. The
 * one-argument form (mode 1) lists years from 1900 to the current year plus 1000; the two-argument
 * form (mode 0) lists "1" up to startValue through populateItems. Most methods behave alike in
 * both modes, differing only in getPosition and getTextWithMaximumLength.
 */
package wheel.data;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Calendar;

import studio.clapp.wheelpicker.WheelAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class YearAdapter extends WheelAdapter {

    public final int mode;
    public final ArrayList items;
    /**
     * Upper bound of the list in mode 0; mode 1 sets it to 1900 as the first year.
     */
    public int startValue;

    @Override
    public final int getMaxIndex() {
        switch (mode) {
            case 0:
                return items.size() - 1;
            default:
                return items.size() - 1;
        }
    }

    @Override
    public final int getMinIndex() {
        return 0;
    }

    @Override
    public final int getPosition(String value) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(value, "value");
                Integer integer = items.indexOf(value);
                if (integer.intValue() < 0) integer = null;
                // Mode 0 maps text not in the list to index 0, the first entry, where mode 1 below
                // returns -1.
                return integer != null ? integer.intValue() : 0;
            default:
                Intrinsics.checkNotNullParameter(value, "value");
                return items.indexOf(value);
        }
    }

    public YearAdapter(Activity activity) {
        mode = 1;
        Intrinsics.checkNotNullParameter(activity, "context");
        items = new ArrayList();
        startValue = 1900;
        // Calendar field 1 is YEAR; with current year Y the list runs from "1900" to Y + 1000,
        // which is Y - 899 entries.
        int currentYear = Calendar.getInstance().get(1);
        int year = startValue;
        int end = currentYear + 1000;
        if (year <= end) {
            while (true) {
                items.add(String.valueOf(year));
                if (year == end) {
                    break;
                }
                year++;
            }
        }
    }

    public YearAdapter(Activity activity, int startValue) {
        mode = 0;
        Intrinsics.checkNotNullParameter(activity, "context");
        this.startValue = startValue;
        items = new ArrayList();
        populateItems();
    }

    public final void populateItems() {
        items.clear();
        int last = startValue;
        int i = 1;
        // A startValue below 1 leaves the list empty and getMaxIndex then returns -1; for
        // startValue 3 the list is "1", "2", "3".
        if (i <= last) {
            while (true) {
                items.add(String.valueOf(i));
                if (i == last) {
                    break;
                }
                i++;
            }
        }
    }

    @Override
    public final String getTextWithMaximumLength() {
        switch (mode) {
            case 0:
                return "3333";
            default:
                return "2024";
        }
    }

    @Override
    public final String getValue(int i) {
        switch (mode) {
            case 0:
                return i < items.size() && i >= 0 ? (String) items.get(i) : "";
            default:
                return i < items.size() && i >= 0 ? (String) items.get(i) : "";
        }
    }
}
