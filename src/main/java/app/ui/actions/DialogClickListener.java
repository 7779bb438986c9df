/*
 * Handles the two buttons of the date wheel dialog. Kind 0 reports the picked date and then closes
 * the dialog. Any other kind only closes it.
 */
package app.ui.actions;

import android.view.View;

import app.base.BaseDialog;
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final DateWheelPicker picker;

    public DialogClickListener(DateWheelPicker picker, int type) {
        this.type = type;
        this.picker = picker;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                DateWheelPicker datePicker = this.picker;
                Integer num = datePicker.year;
                Integer num2 = datePicker.month;
                Integer num3 = datePicker.day;
                // The callback runs before the dismiss, so it still sees the dialog open.
                datePicker.callback.invoke(num, num2, num3);
                BaseDialog dialog = datePicker.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Clearing the reference makes a second click skip dismiss via the null check.
                datePicker.dialog = null;
                return;
            default:
                DateWheelPicker datePicker2 = this.picker;
                BaseDialog dialog2 = datePicker2.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                // Cancel reports nothing; the picker's year, month and day keep their values.
                datePicker2.dialog = null;
                return;
        }
    }
}
