/*
 * Runs when a dialog closes: it drops focus from the given input field, if there is one, then asks
 * the input method manager to hide the soft keyboard for the window of the activity's currently
 * focused view.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Keyboard dismiss: hide keyboard and clear focus. */
class HideKeyboardOnDismissListener(
    private val editText: EditText?,
    private val activity: Activity
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        if (editText != null) {
            editText.clearFocus()
        }
        val imm = (activity.getSystemService("input_method") as InputMethodManager)
        val focus = activity.getCurrentFocus()
        imm.hideSoftInputFromWindow(focus?.windowToken, 0)
    }
}
