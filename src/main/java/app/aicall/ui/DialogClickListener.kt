/*
 * Handles clicks for two unrelated dialogs, using the Int passed as type to decide how to cast the
 * four untyped constructor slots. Type 0 reads a CallInfo, a number string, a CallActivity and an
 * AiDialog: it stores the number, starts phone setup through setPhoneData, then closes the dialog.
 * Any other type reads a TimeDetails, an hours-picker binding, a BusinessHoursSettingActivity and
 * a Ref.ObjectRef: it saves the picked times, refreshes that day's row, asks the view model to
 * update and closes the bottom sheet.
 */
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
     * The casts throw ClassCastException if the slots don't hold the types this value of type
     * expects.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val callInfo = first as CallInfo
                val number = second as String
                val callScreen = third as CallActivity
                val aiDialog = fourth as AiDialog
                // The number is stored on callInfo before setPhoneData receives it, so setup works
                // with the chosen number.
                callInfo.remoteNumber = number
                setPhoneData(callScreen, callInfo, onFinish = CallStartedAction(callScreen))
                aiDialog.dismiss()
            }


            else -> {
                val timeDetail = first as TimeDetails
                val pickerBinding = second as HoursPickerBaseBinding
                val activity = third as BusinessHoursSettingActivity
                val dialog = fourth as Ref.ObjectRef<*>
                // Times are stored as minutes from midnight, for example hour 9 and minute 30 give
                // 9 * 60 + 30 = 570.
                timeDetail.startTime =
                    pickerBinding.startHourPicker.currentItem.toInt() * 60 + pickerBinding.startMinutePicker.currentItem.toInt()
                timeDetail.endTime =
                    pickerBinding.endHourPicker.currentItem.toInt() * 60 + pickerBinding.endMinutePicker.currentItem.toInt()
                timeDetail.effective = 1
                // dayOfWeek is turned into a zero-based adapter position, so day 1 refreshes row
                // 0.
                activity.mBusinessHouseListAdapter.notifyItemChanged(timeDetail.dayOfWeek - 1)
                activity.viewModel.businessHoursUpdate()
                (dialog.element as BottomDialog?)?.dismiss()
            }
        }
    }
}
