/*
 * One focus listener shared by unrelated views; the kind fixed at construction says how to cast
 * the target and what to do when focus changes. The branches hide the call screen's action bar,
 * recolor an edit text's focus line, validate a typed phone number on blur, recolor a divider
 * line, refresh an input icon, or update and reset a paint holder's focus state. Passing a target
 * of the wrong type for its kind fails with a ClassCastException on the first focus change.
 */
package app.aicall.ui;

import conversation.CallAiFragment;
import ai.braw.common.widget.AIEditText;
import ai.braw.contacts.ui.ContactVm;
import ai.braw.contacts.ui.choosesender.SelectContactWithChooseFromToActivity;
import ai.braw.contacts.view.EditDeletePhoneView;
import ai.braw.libchatinput.ChatInputView;

import android.text.Editable;
import android.view.View;

import app.binding.CallAiBinding2;
import app.binding3.ActivitySelectContactBinding;
import app.callai.Companion;
import kotlin.text.StringsKt;
import app.widget.AlphaPaintHolder;
import app.widget.ChatInputPresenter;
import kotlin.jvm.internal.Intrinsics;

import com.aiphone.secondphonenumber.R;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public FocusChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                CallAiFragment this$0 = (CallAiFragment) this.target;
                Companion cp = CallAiFragment.companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only gaining focus hides the action bar; losing focus changes nothing here, so
                // the bar stays hidden.
                if (z) {
                    CallAiBinding2 callAiBinding2 = this$0.binding;
                    if (callAiBinding2 != null) {
                        callAiBinding2.actionBar.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 1:
                AIEditText.applyFocusLineColor((AIEditText) this.target, z);
                return;
            case 2:
                SelectContactWithChooseFromToActivity this$03 = (SelectContactWithChooseFromToActivity) this.target;
                int i3 = SelectContactWithChooseFromToActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Losing focus drops the selected-contact flag and checks the trimmed input text,
                // so " 555 " is checked as "555".
                if (!z) {
                    this$03.hasSelectedContact = false;
                    ContactVm contactVm = this$03.getContactVm();
                    Editable text = ((ActivitySelectContactBinding) this$03.getMBinding()).includeContactChooseFromTo.edtInput.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "mBinding.includeContactChooseFromTo.edtInput.text");
                    contactVm.checkInputNumber(StringsKt.trim(text).toString());
                    return;
                }
                return;
            case 3:
                View lineView = (View) this.target;
                int i4 = EditDeletePhoneView.DEFAULT_INT;
                if (z) {
                    lineView.setBackgroundResource(R.color.color_00c699);
                } else {
                    lineView.setBackgroundResource(R.color.color_4A4D6B);
                }
                return;
            case 4:
                ChatInputView this$05 = (ChatInputView) this.target;
                int i5 = ChatInputView.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Kind 4 only checks the target for null and otherwise ignores the focus change.
                return;
            case 5:
                ChatInputPresenter this$06 = (ChatInputPresenter) this.target;
                // The icon state is recomputed from the presenter's own shouldShowIcon, not from
                // the focus flag passed in.
                this$06.updateIcon(this$06.shouldShowIcon());
                return;
            default:
                AlphaPaintHolder this$07 = (AlphaPaintHolder) this.target;
                // Focus is stored before refreshState runs; on losing focus the holder is also set
                // inactive and its pending flag is cleared.
                this$07.focused = z;
                this$07.refreshState();
                if (!z) {
                    this$07.setActive(false);
                    this$07.pending = false;
                    return;
                }
                return;
        }
    }
}
