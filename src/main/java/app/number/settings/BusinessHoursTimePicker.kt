package app.number.settings

import ai.braw.number.model.TimeDetails
import ai.braw.number.setting.BusinessHoursSettingActivity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.businesshours.CyclicNumberWheel
import app.databinding.HoursPickerBaseBinding
import app.util.TimeFormatUtils
import app.util.getStringRes
import com.aiphone.secondphonenumber.R
import kotlin.jvm.internal.Ref
import studio.clapp.wheelpicker.WheelPicker
import util.showBottomDialog
import wheel.MinuteAdapter

/**
 * The business-hours list's callback (kind 10 of the shrinker-merged app.aicall.ui.SwitchLambda,
 * moved here): a day switched on or off is saved; a day's row tapped opens the time picker with
 * that day's range, its pickers held in order by BusinessHoursPickerListener and scrolled by
 * BusinessHoursTouchListener.
 */
class BusinessHoursTimePicker(private val activity: BusinessHoursSettingActivity) : (Any?, Boolean) -> Unit {
    override fun invoke(p1: Any?, confirmed: Boolean) {
        val details = p1 as TimeDetails
        if (confirmed) {
            activity.mViewModel.businessHoursUpdate()
            return
        }
        // startTime and endTime are minutes; 540 * 60 * 1000 gives 32,400,000 ms.
        val start = TimeFormatUtils.formatTime(details.startTime * 60 * 1000L)
        val end = TimeFormatUtils.formatTime(details.endTime * 60 * 1000L)
        val binding = DataBindingUtil.inflate<HoursPickerBaseBinding>(
            LayoutInflater.from(activity), R.layout.dialog_set_time, null, false
        )
        val startHourPicker = binding.startHouse
        WheelPicker.h(startHourPicker, CyclicNumberWheel())
        val endHourPicker = binding.endHouse
        WheelPicker.h(endHourPicker, CyclicNumberWheel())
        val minuteAdapter = MinuteAdapter()
        val startMinPicker = binding.startMin
        WheelPicker.h(startMinPicker, minuteAdapter)
        val endMinPicker = binding.endMin
        WheelPicker.h(endMinPicker, minuteAdapter)
        startHourPicker.g(start.split(":")[0])
        startMinPicker.g(start.split(":")[1])
        endHourPicker.g(end.split(":")[0])
        endMinPicker.g(end.split(":")[1])
        val dialogRef = Ref.ObjectRef<Dialog?>()
        binding.btnConfirm.setOnClickListener(BusinessHoursTimeDoneListener(details, binding, activity, dialogRef))
        val valueListener = BusinessHoursPickerListener(binding, activity, details)
        endHourPicker.setOnValueChangedListener(valueListener)
        endMinPicker.setOnValueChangedListener(valueListener)
        startHourPicker.setOnValueChangedListener(valueListener)
        startMinPicker.setOnValueChangedListener(valueListener)
        // dayOfWeek is 1-based, so day 1 reads weekDays[0].
        val day = activity.mBusinessHouseListAdapter.weekDays[details.dayOfWeek - 1]
        binding.tvTitle.text = getStringRes(day.nameRes) + ", " + start + "-" + end
        dialogRef.element = activity.showBottomDialog(binding.root)
        startHourPicker.setOnTouchListener(BusinessHoursTouchListener(0))
        endHourPicker.setOnTouchListener(BusinessHoursTouchListener(1))
        startMinPicker.setOnTouchListener(BusinessHoursTouchListener(2))
        endMinPicker.setOnTouchListener(BusinessHoursTouchListener(3))
    }
}

/**
 * The time picker's done button (the last kind of the shrinker-merged
 * app.aicall.ui.DialogClickListener, moved here): the picked range becomes the day's hours, the
 * day is marked effective, its row redrawn, the business hours saved and the picker closed.
 */
class BusinessHoursTimeDoneListener(
    private val timeDetail: TimeDetails,
    private val pickerBinding: HoursPickerBaseBinding,
    private val activity: BusinessHoursSettingActivity,
    private val dialog: Ref.ObjectRef<Dialog?>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Times are stored as minutes since midnight. For example, 9:30 gives 9*60+30 = 570.
        timeDetail.startTime =
            pickerBinding.startHourPicker.currentItem.toInt() * 60 + pickerBinding.startMinutePicker.currentItem.toInt()
        timeDetail.endTime =
            pickerBinding.endHourPicker.currentItem.toInt() * 60 + pickerBinding.endMinutePicker.currentItem.toInt()
        timeDetail.effective = 1
        // Rows are indexed from 0, so dayOfWeek 1 updates row 0.
        activity.mBusinessHouseListAdapter.notifyItemChanged(timeDetail.dayOfWeek - 1)
        activity.viewModel.businessHoursUpdate()
        dialog.element?.dismiss()
    }
}
