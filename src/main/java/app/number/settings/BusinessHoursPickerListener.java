package app.number.settings;

import ai.braw.number.model.TimeDetails;
import ai.braw.number.setting.BusinessHoursSettingActivity;

import app.businesshours.BusinessHoursAdapter;
import app.databinding.HoursPickerBaseBinding;
import app.util.TimeFormatUtils;
import app.util.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import studio.clapp.wheelpicker.WheelPicker;

import wheel.ui.WheelChangeListener;

/**
 * Keeps the end pickers from staying before the start pickers. A smaller end hour is moved up to
 * the start hour. The end minute is raised to the start minute when it is not later. The start
 * pickers are read into the end* names, the end pickers into the start* names and wheelPickers.
 */
public final class BusinessHoursPickerListener implements WheelChangeListener {
    public final HoursPickerBaseBinding binding;
    public final BusinessHoursSettingActivity activity;
    public final TimeDetails timeDetails;

    public BusinessHoursPickerListener(HoursPickerBaseBinding hoursPickerBaseBinding, BusinessHoursSettingActivity businessHoursSettingActivity, TimeDetails timeDetails) {
        this.binding = hoursPickerBaseBinding;
        this.activity = businessHoursSettingActivity;
        this.timeDetails = timeDetails;
    }

    @Override
    public final void onValueChanged(WheelPicker picker, String oldVal, String newVal) {
        Intrinsics.checkNotNullParameter(picker, "picker");
        Intrinsics.checkNotNullParameter(oldVal, "oldVal");
        Intrinsics.checkNotNullParameter(newVal, "newVal");
        HoursPickerBaseBinding hoursPickerBaseBinding = this.binding;
        String endHour = hoursPickerBaseBinding.startHouse.getCurrentItem();
        String endMinute = hoursPickerBaseBinding.startMin.getCurrentItem();
        WheelPicker wheelPicker = hoursPickerBaseBinding.endHouse;
        String currentStartHour = wheelPicker.getCurrentItem();
        WheelPicker wheelPicker2 = hoursPickerBaseBinding.endMin;
        String currentStartMinute = wheelPicker2.getCurrentItem();
        // Picker items are parsed as decimal integers. A non-numeric item throws
        // NumberFormatException. The text below uses the values read before these g calls, not the
        // adjusted ones.
        if (Integer.parseInt(currentStartHour) < Integer.parseInt(endHour)) {
            wheelPicker.g(endHour);
            if (Integer.parseInt(endMinute) >= Integer.parseInt(currentStartMinute)) {
                wheelPicker2.g(endMinute);
            }
        } else if (Integer.parseInt(currentStartHour) == Integer.parseInt(endHour) && Integer.parseInt(endMinute) >= Integer.parseInt(currentStartMinute)) {
            wheelPicker2.g(endMinute);
        }
        // Hour 24 forces minute "00", so the latest end is 24:00.
        if (Integer.parseInt(currentStartHour) == 24) {
            wheelPicker2.g("00");
        }
        // Minutes of day become milliseconds for formatTime. For example, 9:30 gives
        // (9*60+30)*60*1000 = 34,200,000. The 1000L keeps the product in long.
        String endTime = TimeFormatUtils.formatTime(1000L * 60 * ((Integer.parseInt(endHour) * 60) + Integer.parseInt(endMinute)));
        String startTime = TimeFormatUtils.formatTime(1000L * 60 * (60 * Integer.parseInt(currentStartHour) + Integer.parseInt(currentStartMinute)));
        BusinessHoursAdapter businessHoursAdapter = this.activity.mBusinessHouseListAdapter;
        if (businessHoursAdapter != null) {
            // getDayOfWeek is taken as 1-based: day 1 reads weekDays index 0. The start time
            // (endTime) is shown first, then the end time.
            String hoursText = ViewUtilsKt.getStringRes(businessHoursAdapter.getWeekDays().get(this.timeDetails.getDayOfWeek() - 1).nameRes) + ", " + endTime + "-" + startTime;
            hoursPickerBaseBinding.hoursInfo.setText(hoursText);
            return;
        }
        // Reaching here without an adapter ends in throw null, a NullPointerException.
        Intrinsics.throwUninitializedPropertyAccessException("mBusinessHouseListAdapter");
        throw null;
    }
}
