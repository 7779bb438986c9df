/*
 * Builds the pre-fill screen's format-error dialog when run: the field's error text and example
 * become the message, shown under the format_error title with the error icon and an OK button.
 */
package app.ui.actions

import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity
import ai.braw.common.model.InstInfoValidationFormat
import ai.braw.common.widget.DialogInfo
import app.util.getStringRes as getResString
import dialogs.showDialog
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Shows the pre-fill screen's format error for a field, with the field's example (kind 2 of the
 * shrinker-merged unnamed.DispatchTask, moved here).
 */
class FormatErrorDialogAction(
    private val firstArg: ObjectRef<String?>,
    private val secondArg: InstInfoValidationFormat,
    private val thirdArg: AICallPreFillInfoActivity,
) : Runnable {

    /**
     * The error text sits in a shared ObjectRef, so run sees whatever element it holds when it
     * runs, not when this task was built.
     */
    override fun run() {
        val errorTemp = firstArg
        val temp = secondArg
        val baseActivity = thirdArg

        // A null or empty error text gives an empty message, dropping the example too; "Invalid"
        // with example "123" gives "Invalid(" + the for_example text + ":123)".
        val arg = if (!errorTemp.element.isNullOrEmpty()) {
            errorTemp.element + "(${com.aiphone.secondphonenumber.R.string.for_example.getResString()}:${temp.example})"
        } else {
            ""
        }

        val data = DialogInfo(
            baseActivity.getString(com.aiphone.secondphonenumber.R.string.format_error),
            com.aiphone.secondphonenumber.R.drawable.call_pre_intent_error_dialog_icon,
            arg,
            confirmText = baseActivity.getString(com.aiphone.secondphonenumber.R.string.ok),
            dismissClickOutside = false
        )

        baseActivity.showDialog(data, null, IdleTask())
    }
}
