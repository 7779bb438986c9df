/*
 * Colours the underline of a name field to match its focus state. Type 0 drives firstNameLine and
 * any other type drives lastNameLine. Gaining focus sets color_00c699 and losing focus sets
 * color_4A4D6B.
 */
package app.contacts.add;

import ai.braw.contacts.ui.AIAddContactActivity;
import app.binding3.AddContactBinding;

import android.view.View;

import com.aiphone.secondphonenumber.R;

public final class AddContactFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 selects the first-name underline, and every other value selects the last-name underline.
     */
    public final int type;
    public final AIAddContactActivity activity;

    public AddContactFocusListener(AIAddContactActivity aIAddContactActivity, int i) {
        this.type = i;
        this.activity = aIAddContactActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = this.type;
        AIAddContactActivity aIAddContactActivity = this.activity;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aIAddContactActivity, "this$0");
                // Both outcomes set a colour on every focus change, so an underline never keeps
                // the focused colour after focus leaves its field.
                if (hasFocus) {
                    ((AddContactBinding) aIAddContactActivity.getMBinding()).firstNameLine.setBackgroundResource(R.color.color_00c699);
                    return;
                } else {
                    ((AddContactBinding) aIAddContactActivity.getMBinding()).firstNameLine.setBackgroundResource(R.color.color_4A4D6B);
                    return;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aIAddContactActivity, "this$0");
                if (hasFocus) {
                    ((AddContactBinding) aIAddContactActivity.getMBinding()).lastNameLine.setBackgroundResource(R.color.color_00c699);
                    return;
                } else {
                    ((AddContactBinding) aIAddContactActivity.getMBinding()).lastNameLine.setBackgroundResource(R.color.color_4A4D6B);
                    return;
                }
        }
    }
}
