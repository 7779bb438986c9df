/*
 * Enables the ask view's send icon while its text is non-empty and disables it when the text is
 * empty. afterTextChanged treats target as an AskView, reads its ask binding and sets iconView's
 * enabled state from the text length; the other two TextWatcher callbacks do nothing.
 */
package ai.braw.libchatinput.aireply.ask;

import ai.braw.libchatinput.aireply.ask.AskView;
import app.databinding3.ApplyPanelBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Input of the ask view: the send icon is enabled only for non-empty text
 * (kind 12 of the shrinker-merged app.aicall.ui.TextChangeDispatcher, moved here).
 */
public final class AskInputTextWatcher implements TextWatcher {
    /**
     * Typed as Object and cast to AskView on every edit, so any other target throws
     * ClassCastException on the first keystroke.
     */
    public final Object target;

    public AskInputTextWatcher(Object target) {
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
                View view = null;
                ApplyPanelBinding applyPanelBinding = ((AskView) this.target).getAskBinding();
                if (applyPanelBinding != null) {
                    view = applyPanelBinding.iconView;
                }
                // With no binding or no icon yet, the edit is ignored and the icon keeps its last
                // state; a null editable counts as empty.
                if (view != null) {
                    view.setEnabled(editable != null && editable.length() > 0);
                    return;
                }
                return;
    }
}
