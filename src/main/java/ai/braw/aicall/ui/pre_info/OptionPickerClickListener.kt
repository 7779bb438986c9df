package ai.braw.aicall.ui.pre_info

import ai.braw.aicall.model.PreIntentSelectOption
import ai.braw.common.model.InstInfoValidationFormat
import ai.braw.common.widget.AIButton
import aicall.callbacks.DialogClickListener
import aicall.callbacks.OptionsWheelAdapter
import aicall.callbacks.WheelPickerDialogState
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.subscribe.PreFillOptionSelectedConsumer
import app.util.GsonUtils
import com.aiphone.secondphonenumber.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import studio.clapp.wheelpicker.WheelPicker

/**
 * A "select" field of AICallPreFillInfoActivity: opens a bottom sheet with a wheel of the field's
 * options; confirming puts the picked option into the field (PreFillOptionSelectedConsumer).
 * Un-merged from app.subscribe.ClickDispatcher2 (action 7); owner, payload and extra as it passed
 * them. The picked (option, index) goes to the consumer through the picker state's callback; the
 * wheel reports its value as the selected index; the sheet is a material BottomSheetDialog.
 */
class OptionPickerClickListener(val owner: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = owner as AICallPreFillInfoActivity
        val instInfoValidationFormat = payload as InstInfoValidationFormat
        val it = extra as EditText
        val consumer = PreFillOptionSelectedConsumer(it, activity, instInfoValidationFormat)

        // Missing options become "[]", which parses to an empty list and shows no picker.
        val json = instInfoValidationFormat.selectOptions ?: "[]"
        var selectedOptions: List<PreIntentSelectOption>? = null
        // A parse failure leaves selectedOptions null, so the click is silently ignored.
        try {
            val pt0 = TypeToken.getParameterized(List::class.java, PreIntentSelectOption::class.java).getType()
            selectedOptions = GsonUtils.gson.fromJson(json, pt0)
        } catch (exception: Exception) {
        }

        if (!selectedOptions.isNullOrEmpty()) {
            val options: List<PreIntentSelectOption> = selectedOptions
            // Null titles become empty strings rather than being dropped, so wheel indexes stay
            // aligned with the options.
            val titles = options.map { option -> option.title ?: "" }
            val picker = WheelPickerDialogState(activity, titles) { _: Any?, index: Any? ->
                consumer.invoke(options[(index as Number).toInt()])
            }
            val wheelAdapter = picker.items
            if (wheelAdapter.isNotEmpty()) {
                val dialogView = LayoutInflater.from(picker.activity).inflate(R.layout.bottom_sheet_option_picker, null)
                val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
                picker.wheelPicker = dialogView.findViewById<WheelPicker>(R.id.wheelPicker)
                val btnCancel = dialogView.findViewById<TextView>(R.id.btnCancel)
                val btnConfirm = dialogView.findViewById<AIButton>(R.id.btnConfirm)
                tvTitle.text = picker.prompt
                val wheelPickerView = picker.wheelPicker
                if (wheelPickerView != null) {
                    WheelPicker.h(wheelPickerView, OptionsWheelAdapter(wheelAdapter))
                    // The wheel starts on the first entry; the size check guards the index.
                    if (wheelAdapter.size > 0) {
                        wheelPickerView.g(wheelAdapter[0] as String)
                    }
                    wheelPickerView.setOnValueChangedListener { _, _, newVal ->
                        picker.selectedIndex = picker.items.indexOf(newVal)
                    }
                }
                btnCancel.setOnClickListener(DialogClickListener(picker, 0))
                btnConfirm.setOnClickListener(DialogClickListener(picker, 1))
                val sheetDialog = BottomSheetDialog(picker.activity)
                sheetDialog.setContentView(dialogView)
                picker.dialog = sheetDialog
                sheetDialog.show()
                // If the sheet did not come up, hide and expand it again before showing once more
                val dialog = picker.dialog
                if (dialog == null || !dialog.isShowing) {
                    picker.dialog?.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    picker.dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    picker.dialog?.show()
                }
            }
        }
    }
}
