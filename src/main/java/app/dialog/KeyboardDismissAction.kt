/*
 * On start, clears the field's focus, hides the soft keyboard, closes the bottom sheet, and then
 * hands onStart to the next listener. Results are ignored.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialog

class KeyboardDismissAction(
    private val editText: EditText?,
    private val activity: Activity,
    private val dialog: BottomSheetDialog,
    private val next: TextInputListener
) : TextInputListener() {
    override fun onStart() {
        editText?.clearFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from whichever view currently has focus in the activity, not from
        // editText.
        imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        dialog.dismiss()
        // next starts only after the sheet has been dismissed.
        next.onStart()
    }

    override fun onResult(number: String, riginalNumber: String, behavior: BottomSheetDialog) {}

}
