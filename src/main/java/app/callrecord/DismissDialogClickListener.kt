/*
 * Click handler that dismisses its dialog on any click; every value of kind leads to the same
 * dismiss.
 */
package app.callrecord

import android.view.View
import app.dialog.LoadingDialog

class DismissDialogClickListener(
    val kind: Int,
    val dialog: android.app.Dialog
) : (View) -> Unit {

    override fun invoke(v: View) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
