/*
 * Writes dialog results into the fragment view model's verification-code value: the selected
 * string on selection, and an empty string on dismissal.
 */
package register;

import app.dialog.SelectionCallback;

public final class PhoneInputCallback implements SelectionCallback {

    public final RegisterFragment fragment;

    public PhoneInputCallback(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String str) {
        this.fragment.getViewModel().getVerificationCode().setValue(str);
    }

    @Override
    public void onDismiss() {
        // Dismissing the dialog clears any earlier code rather than leaving the last value in
        // place.
        this.fragment.getViewModel().getVerificationCode().setValue("");
    }
}
