package app.picker

import android.view.View

/** The date sheet's buttons: kind 0 confirms the picked date, any other kind cancels. */
class DateDialogClickListener(private val datePicker: DateWheelDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) datePicker.confirm() else datePicker.cancel()
    }
}
