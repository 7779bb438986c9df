/*
 * Holds a year, 1-based month and day picked on wheels, starting from today. refreshDays sizes the
 * day wheel to the chosen month. DialogClickListener later reads the three fields and passes them
 * to callback.
 */
package app.ui.actions;

import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity;

import android.app.Activity;

import app.callrecord.ActionHandler;

import java.util.Calendar;

import studio.clapp.wheelpicker.WheelPicker;

import wheel.data.MonthAdapter;
import wheel.data.YearAdapter;

import app.base.BaseDialog;

public final class DateWheelPicker {
    public final Activity activity;
    /**
     * Invoked with the boxed year, 1-based month and day on confirm; see DialogClickListener.
     */
    public final kotlin.jvm.functions.Function3 callback;
    public BaseDialog dialog;
    public YearAdapter dayAdapter;
    public WheelPicker dayPicker;
    public int day;
    public MonthAdapter monthAdapter;
    public WheelPicker monthPicker;
    public YearAdapter pickerListener;
    public WheelPicker yearPicker;
    public final String title;
    public int year;
    public int month;

    public DateWheelPicker(AICallPreFillInfoActivity activity, String titleStr, ActionHandler callback) {
        this.activity = activity;
        this.title = titleStr;
        this.callback = callback;
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (0-based, hence the +1) and DAY_OF_MONTH.
        this.year = Calendar.getInstance().get(1);
        this.month = Calendar.getInstance().get(2) + 1;
        this.day = Calendar.getInstance().get(5);
    }

    /* Limits the day wheel to the length of the selected month and clamps the selected day. */
    public static final void refreshDays(DateWheelPicker dateWheelPicker) {
        Calendar instance = Calendar.getInstance();
        // Day 1 keeps the date inside the chosen month, and month is shifted back to Calendar's
        // 0-based form.
        instance.set(dateWheelPicker.year, dateWheelPicker.month - 1, 1);
        // Example: month 2 of a non-leap year gives 28, so a stored day of 31 drops to 28 while 15
        // stays.
        int actualMaximum = instance.getActualMaximum(5);
        if (dateWheelPicker.day > actualMaximum) {
            dateWheelPicker.day = actualMaximum;
        }
        // dayAdapter is used without a null check and must be set first; dayPicker may still be
        // null.
        YearAdapter yearAdapter = dateWheelPicker.dayAdapter;
        yearAdapter.startValue = actualMaximum;
        yearAdapter.populateItems();
        WheelPicker wheelPicker = dateWheelPicker.dayPicker;
        if (wheelPicker != null) {
            WheelPicker.h(wheelPicker, dateWheelPicker.dayAdapter);
            wheelPicker.g(String.valueOf(dateWheelPicker.day));
        }
    }
}
