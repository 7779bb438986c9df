package ai.braw.common.widget;

import ai.braw.common.widget.AIVerifyCodeView;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Input of the verify code view: refreshes the code cells on every change
 * (kind 6 of the shrinker-merged app.aicall.ui.TextChangeDispatcher, moved here).
 */
public final class VerifyCodeTextWatcher implements TextWatcher {
    public final Object target;

    public VerifyCodeTextWatcher(Object target) {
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
                AIVerifyCodeView aIVerifyCodeView = (AIVerifyCodeView) this.target;
                aIVerifyCodeView.refreshItems();
                return;
    }
}
