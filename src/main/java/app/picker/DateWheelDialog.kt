package app.picker

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog
import studio.clapp.wheelpicker.WheelAdapter
import studio.clapp.wheelpicker.WheelPicker
import java.util.Calendar

/**
 * The date sheet of the pre-fill screen (three wheels: year, month, day). The sheet itself is
 * built on first use by the field's click listener (PreFillFieldClickListener); the wheels start
 * at today's date. Confirming passes (year, month 1-12, day) to [onDatePicked].
 */
class DateWheelDialog(
    val activity: Activity,
    val title: String,
    val onDatePicked: (Any?, Any?, Any?) -> Unit
) {
    var dialog: BottomSheetDialog? = null
    var yearPicker: WheelPicker? = null
    var monthPicker: WheelPicker? = null
    var dayPicker: WheelPicker? = null
    var yearAdapter: WheelAdapter? = null
    var monthAdapter: WheelAdapter? = null
    var dayAdapter: WheelAdapter? = null

    private val today: Calendar = Calendar.getInstance()
    var year: Int = today.get(Calendar.YEAR)
    var month: Int = today.get(Calendar.MONTH) + 1
    var day: Int = today.get(Calendar.DAY_OF_MONTH)

    /** The picked date goes to the callback and the sheet closes. */
    fun confirm() {
        onDatePicked(year, month, day)
        dialog?.dismiss()
    }

    /** The sheet closes without a date. */
    fun cancel() {
        dialog?.dismiss()
    }
}
