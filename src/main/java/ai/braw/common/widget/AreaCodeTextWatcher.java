package ai.braw.common.widget;

import ai.braw.common.widget.AreaCodeView;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Input of the area code view: refreshes the cells on every change
 * (kind 8 of the shrinker-merged app.aicall.ui.TextChangeDispatcher, moved here).
 */
public final class AreaCodeTextWatcher implements TextWatcher {
    public final Object target;

    public AreaCodeTextWatcher(Object target) {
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
                AreaCodeView areaCodeView = (AreaCodeView) this.target;
                areaCodeView.refreshItems();
                return;
    }
}
