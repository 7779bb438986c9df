/*
 * One listener handles soft-keyboard editor actions for four screens, choosing the behaviour by
 * actionType and casting target to the matching type. Type 0 runs a country-code search on the
 * search action. Type 1 checks the typed contact number on next or done. Type 2 clears focus on
 * next or done. Any other type advances a registration step on send, done or Enter. The return
 * value tells the text view whether the action was consumed.
 */
package app.countrycode;

import ai.braw.common.pickcc.CountryCodePickerActivity;
import ai.braw.contacts.ui.ContactVm;
import ai.braw.contacts.ui.choosesender.SelectContactWithChooseFromToActivity;
import ai.braw.contacts.view.EditDeletePhoneView;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.binding3.ContactPermissionBinding;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import register.RegisterFragment;

public final class ContactEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Must match target's real type, or the cast in the chosen branch throws ClassCastException.
     */
    public final int actionType;
    /**
     * An activity, an EditText or a fragment, depending on actionType.
     */
    public final Object target;

    public ContactEditorActionListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Editable editable;
        int type = this.actionType;
        // Starts true and is cleared only in branch 2, when the action is not next or done.
        boolean handled = true;
        Object target = this.target;
        switch (type) {
            case 0:
                CountryCodePickerActivity countryCodePickerActivity = (CountryCodePickerActivity) target;
                int chinaType = CountryCodePickerActivity.DEFAULT_CHINA_TYPE;
                Intrinsics.checkNotNullParameter(countryCodePickerActivity, "this$0");
                // Any other action returns false so the editor handles it as usual.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                EditText editText = countryCodePickerActivity.inputEditText;
                // When the field is null, throwUninitializedPropertyAccessException throws, so the
                // throw null after it is never reached.
                if (editText != null) {
                    String input = editText.getText().toString();
                    int end = input.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // Trim leading and trailing whitespace and control characters
                    while (start <= end) {
                        boolean isSpace = false;
                        // Until a non-space is found the loop reads from the front, and afterwards
                        // from the back. Example: "  86 " moves start from 0 to 2, then end from 4
                        // to 3, and "86" is searched. Input of only spaces, or empty input,
                        // searches the empty string.
                        char charAt = input.charAt(!startFound ? start : end);
                        if (Intrinsics.compare(charAt, 32) <= 0) {
                            isSpace = true;
                        }
                        if (!startFound) {
                            if (!isSpace) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else if (!isSpace) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    countryCodePickerActivity.search(input.subSequence(start, end + 1).toString());
                    return handled;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("inputEditText");
                    throw null;
                }
            case 1:
                SelectContactWithChooseFromToActivity selectContactWithChooseFromToActivity = (SelectContactWithChooseFromToActivity) target;
                int defaultInt = SelectContactWithChooseFromToActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(selectContactWithChooseFromToActivity, "this$0");
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    selectContactWithChooseFromToActivity.hasSelectedContact = false;
                    ContactVm contactVm = selectContactWithChooseFromToActivity.getContactVm();
                    editable = ((ContactPermissionBinding) selectContactWithChooseFromToActivity.getMBinding()).contactChoose.edtInput.getText();
                    Intrinsics.checkNotNullExpressionValue(editable, "mBinding.includeContactChooseFromTo.edtInput.text");
                    // StringsKt.trim removes leading and trailing whitespace before the view model
                    // checks the number.
                    contactVm.checkInputNumber(StringsKt.trim(editable).toString());
                    // Returns false even after handling, so the editor's default next or done
                    // behaviour still runs.
                    return false;
                }
                return false;
            case 2:
                EditText editText2 = (EditText) target;
                int deleteViewDefault = EditDeletePhoneView.DEFAULT_INT;
                // Clearing focus consumes next or done. Any other action leaves handled false.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    editText2.clearFocus();
                } else {
                    handled = false;
                }
                return handled;
            default:
                RegisterFragment registerFragment = (RegisterFragment) target;
                int defaultPosition = RegisterFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                // Submits on send/done actions or an Enter key press
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // keyEvent is null for plain IME actions. The key-down test makes one Enter
                    // press trigger one step, because each press also sends a key-up.
                    registerFragment.getViewModel().nextStep();
                }
                // Always false, so the editor still applies its default handling after a step is
                // triggered.
                return false;
        }
    }
}
