package ai.braw.aicall.ui.pre_info

import app.picker.DateWheelDialog
import app.wheel.NumberAdapter
import studio.clapp.wheelpicker.WheelPicker
import wheel.ui.WheelChangeListener
import java.util.Calendar

/**
 * A wheel of the date sheet moved: [index] 0 year, 1 month, 2 day. A new year or month re-sizes
 * the day wheel to that month's length (a day past the end moves to the last day).
 */
class DateWheelChangeListener(private val datePicker: DateWheelDialog, private val index: Int) : WheelChangeListener {

    override fun onValueChanged(picker: WheelPicker, currentValue: String, changedValue: String) {
        val value = changedValue.toIntOrNull() ?: return
        when (index) {
            0 -> datePicker.year = value
            1 -> datePicker.month = value
            else -> {
                datePicker.day = value
                return
            }
        }
        val calendar = Calendar.getInstance()
        calendar.set(datePicker.year, datePicker.month - 1, 1)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        datePicker.day = datePicker.day.coerceAtMost(daysInMonth)
        val dayAdapter = NumberAdapter(datePicker.activity, daysInMonth)
        datePicker.dayAdapter = dayAdapter
        datePicker.dayPicker?.let {
            WheelPicker.h(it, dayAdapter)
            it.g(datePicker.day.toString())
        }
    }
}
