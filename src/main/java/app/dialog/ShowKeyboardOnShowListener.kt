/*
 * Runs once a dialog is shown: it makes the window resize for the keyboard and pins it to the
 * bottom edge. When an input field is given, it then focuses that field and asks the input method
 * manager to raise the soft keyboard for it.
 */
package app.dialog

import ai.braw.common.base.app.BaseApplication
import android.content.DialogInterface
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.app.Dialog

/** Keyboard show: set gravity/soft-input-mode and focus input. */
class ShowKeyboardOnShowListener(
    private val dialog: Dialog,
    private val editText: EditText?
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val window = dialog.getWindow()
        // With no window, nothing happens at all, including no focus and no keyboard request.
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val attrs = window.attributes
            attrs.gravity = Gravity.BOTTOM
            // The modified attributes must be assigned back for the new gravity to take effect.
            window.attributes = attrs
            if (editText != null) {
                editText.requestFocus()
                editText.setFocusable(true)
                editText.setFocusableInTouchMode(true)
                val imm = (BaseApplication.instance.getSystemService("input_method") as InputMethodManager)
                imm.toggleSoftInput(1, 0)
                imm.showSoftInput(editText, 1)
            }
        }
    }
}
