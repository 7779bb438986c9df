package app.aicall.ui

import ai.braw.aicall.ui.CallActivity
import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity
import ai.braw.common.model.CallInfo
import ai.braw.common.model.InstInfoValidationFormat
import ai.braw.common.widget.AIButton
import ai.braw.number.model.TimeDetails
import ai.braw.number.setting.BusinessHoursSettingActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.call.setPhoneData
import app.callback.SelectionCallback
import app.databinding.HoursPickerBaseBinding
import app.dialog.AiDialog
import app.picker.DateDialogAction
import app.picker.DateDialogClickListener
import app.ui.actions.DateSelectionHandler
import app.picker.DateWheelDialog
import app.sheet.BottomDialog
import wheel.data.MonthAdapter
import app.wheel.NumberAdapter
import com.aiphone.secondphonenumber.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref
import studio.clapp.wheelpicker.WheelPicker
import java.util.Calendar

/**
 * Click listener shared by several screens; [type] selects the action.
 */
class DialogClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val type: Int
) : View.OnClickListener {
    /**
     * The four untyped slots are cast according to type. A mismatch throws ClassCastException when
     * the click happens.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val callInfo = first as CallInfo
                val number = second as String
                val callScreen = third as CallActivity
                val aiDialog = fourth as AiDialog
                // The number is assigned before setPhoneData so the call uses the chosen number.
                callInfo.remoteNumber = number
                setPhoneData(callScreen, callInfo, onFinish = CallScreenHandler(callScreen, 10))
                aiDialog.dismiss()
            }

            1 -> {
                val activity = first as AICallPreFillInfoActivity
                val valueView = second as TextView
                val item = third as InstInfoValidationFormat
                val editText = fourth as EditText
                val title = valueView.text.toString()
                // A new picker is built on every click, seeded through DateSelectionHandler for
                // this item and field.
                val datePicker = DateWheelDialog(
                    activity,
                    title,
                    SelectionCallback(DateSelectionHandler(0, activity, item, editText), 1)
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
                    // Calendar months are zero-based, hence month - 1. Day 1 keeps a late current
                    // day from rolling into the next month. For example, year 2024 and month 2
                    // give 29 days.
                    calendar.set(datePicker.year, datePicker.month - 1, 1)
                    val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    // The day wheel is sized to the real length of the selected month.
                    datePicker.dayAdapter = NumberAdapter(context, daysInMonth)
                    datePicker.yearPicker?.let {
                        WheelPicker.h(it, datePicker.yearAdapter)
                        it.g(datePicker.year.toString())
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
                    confirmButton.setOnClickListener(DateDialogClickListener(datePicker, 0))
                    cancelButton.setOnClickListener(DateDialogClickListener(datePicker, 1))
                    val createdDialog = kotlin.jvm.internal.j_2.k(datePicker.activity, contentView, 0, 0, DateDialogAction, 220)
                    datePicker.dialog = createdDialog
                    createdDialog.show()
                }
                val dialog = datePicker.dialog
                // The sheet is set hidden and then expanded before show, so it opens fully
                // expanded.
                if (dialog == null || !dialog.isShowing) {
                    datePicker.dialog?.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    datePicker.dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    datePicker.dialog?.show()
                }
            }

            else -> {
                val timeDetail = first as TimeDetails
                val pickerBinding = second as HoursPickerBaseBinding
                val activity = third as BusinessHoursSettingActivity
                val dialog = fourth as Ref.ObjectRef<*>
                // Times are stored as minutes since midnight. For example, 9:30 gives 9*60+30 =
                // 570.
                timeDetail.startTime =
                    pickerBinding.startHourPicker.currentItem.toInt() * 60 + pickerBinding.startMinutePicker.currentItem.toInt()
                timeDetail.endTime =
                    pickerBinding.endHourPicker.currentItem.toInt() * 60 + pickerBinding.endMinutePicker.currentItem.toInt()
                // Saving from the picker marks the day as effective.
                timeDetail.effective = 1
                // Rows are indexed from 0, so dayOfWeek 1 updates row 0.
                activity.mBusinessHouseListAdapter.notifyItemChanged(timeDetail.dayOfWeek - 1)
                activity.viewModel.businessHoursUpdate()
                (dialog.element as BottomDialog?)?.dismiss()
            }
        }
    }
}
