/*
 * After each edit, rewrites the block-list number field in international form, using
 * PhoneNumberUtils2's region code, and stores the result in the shared TextConstants.textOne.
 * Setting the field's text runs afterTextChanged again. That second pass sees text equal to
 * textOne and stops, which is what ends the loop.
 */
package ai.braw.setting.ui.block;

import app.dialog.TextConstants;
import app.util.PhoneNumberFormatType;
import app.util.PhoneNumberUtils2;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import kotlin.jvm.internal.Intrinsics;

/**
 * Number field of the block list keyboard: reformats the number in international form
 * (kind 7 of the shrinker-merged app.aicall.ui.TextChangeDispatcher, moved here).
 */
public final class PhoneFormatTextWatcher implements TextWatcher {
    public final Object target;

    public PhoneFormatTextWatcher(Object target) {
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
                // An empty field is left as it is, and textOne keeps its previous value.
                if (!TextUtils.isEmpty(editable.toString()) && !Intrinsics.areEqual(editable.toString(), TextConstants.textOne)) {
                    TextConstants.textOne = PhoneNumberUtils2.formatWithCache(editable.toString(), PhoneNumberUtils2.regionCode, PhoneNumberFormatType.NUMBER_FORMAT_TYPE_INTERNATIONAL);
                    EditText editText = (EditText) this.target;
                    editText.setText(TextConstants.textOne);
                    // Moves the cursor after the last character of the formatted number, so
                    // further digits are added at the end.
                    editText.setSelection(TextConstants.textOne.length());
                    return;
                }
                return;
    }
}
