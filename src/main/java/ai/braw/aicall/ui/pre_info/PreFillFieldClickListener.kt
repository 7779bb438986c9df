/*
 * Opens a bottom-sheet date wheel when a pre-fill info field is tapped and sends the picked date
 * back to that field. onClick casts its four constructor values to the activity, the field's
 * label, the field's validation format and its EditText. It then wraps them in a DateWheelDialog
 * whose callback is a PreFillDatePicked for that field. When the dialog has no sheet yet, it
 * inflates the picker layout, gives the year, month and day wheels their adapters, starting values
 * and change listeners, wires confirm and cancel, then creates and shows the BottomSheetDialog. A
 * sheet that exists but is not showing is set to expanded and shown again.
 */
package ai.braw.aicall.ui.pre_info

import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity
import ai.braw.common.model.InstInfoValidationFormat
import ai.braw.common.widget.AIButton
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.picker.DateDialogClickListener
import app.picker.DateWheelDialog
import wheel.data.MonthAdapter
import app.wheel.NumberAdapter
import com.aiphone.secondphonenumber.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import studio.clapp.wheelpicker.WheelPicker
import java.util.Calendar
import android.view.View

/**
 * Click on a pre-fill info field: opens the picker its validation format asks for and writes the
 * choice back to the field
 * (kind 1 of the shrinker-merged app.aicall.ui.DialogClickListener, moved here).
 */
class PreFillFieldClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
                // The four casts fix the constructor order as activity, label, format, EditText; a
                // value of another type throws ClassCastException here.
                val activity = first as AICallPreFillInfoActivity
                val valueView = second as TextView
                val item = third as InstInfoValidationFormat
                val editText = fourth as EditText
                val title = valueView.text.toString()
                // A new DateWheelDialog is built on each click, titled with the label's current
                // text; the picked date goes to PreFillDatePicked, which writes it into editText
                // and the activity's selected data.
                val datePicker = DateWheelDialog(
                    activity,
                    title,
                    PreFillDatePicked(activity, item, editText)
                )
                // Build the picker dialog on first use
                if (datePicker.dialog == null) {
                    val context = datePicker.activity
                    val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null)
                    datePicker.yearPicker = contentView.findViewById(R.id.yearPicker)
                    datePicker.monthPicker = contentView.findViewById(R.id.monthPicker)
                    datePicker.dayPicker = contentView.findViewById(R.id.dayPicker)
                    contentView.findViewById<TextView>(R.id.title).text = datePicker.title
                    val confirmButton = contentView.findViewById<AIButton>(R.id.btnConfirm)
                    val cancelButton = contentView.findViewById<TextView>(R.id.btnCancel)
                    datePicker.yearAdapter = NumberAdapter(context)
                    datePicker.monthAdapter = MonthAdapter(context)
                    val calendar = Calendar.getInstance()
                    // datePicker.month is 1-based while Calendar months are 0-based, hence the
                    // minus one; pinning day 1 lets getActualMaximum count the month's days, e.g.
                    // month 2 gives 29 in a leap year and 28 otherwise, and the day wheel gets
                    // that many entries.
                    calendar.set(datePicker.year, datePicker.month - 1, 1)
                    val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    datePicker.dayAdapter = NumberAdapter(context, daysInMonth)
                    datePicker.yearPicker?.let {
                        WheelPicker.h(it, datePicker.yearAdapter)
                        it.g(datePicker.year.toString())
                        // The index tells the shared listener class which wheel changed: 0 for
                        // year, 1 for month, 2 for day.
                        it.setOnValueChangedListener(DateWheelChangeListener(datePicker, 0))
                    }
                    datePicker.monthPicker?.let {
                        WheelPicker.h(it, datePicker.monthAdapter)
                        it.g(datePicker.month.toString())
                        it.setOnValueChangedListener(DateWheelChangeListener(datePicker, 1))
                    }
                    datePicker.dayPicker?.let {
                        WheelPicker.h(it, datePicker.dayAdapter)
                        it.g(datePicker.day.toString())
                        it.setOnValueChangedListener(DateWheelChangeListener(datePicker, 2))
                    }
                    // Confirm and cancel use one listener class, told apart by 0 and 1.
                    confirmButton.setOnClickListener(DateDialogClickListener(datePicker, 0))
                    cancelButton.setOnClickListener(DateDialogClickListener(datePicker, 1))
                    val createdDialog = BottomSheetDialog(datePicker.activity).apply { setContentView(contentView) }
                    datePicker.dialog = createdDialog
                    createdDialog.show()
                }
                val dialog = datePicker.dialog
                // For a sheet that is not showing, the state is moved to hidden and then to
                // expanded before show, so it reopens in the expanded state rather than whatever
                // state it was last left in.
                if (dialog == null || !dialog.isShowing) {
                    datePicker.dialog?.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    datePicker.dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    datePicker.dialog?.show()
                }
    }
}
