package unnamed;

import ai.braw.common.model.BizCategory;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Free-text input of a business category: stores the text as the user input info
 * (kind 1 of the shrinker-merged app.aicall.ui.TextChangeDispatcher, moved here).
 */
public final class BizCategoryTextWatcher implements TextWatcher {
    public final Object target;

    public BizCategoryTextWatcher(Object target) {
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
                BizCategory bizCategory = (BizCategory) this.target;
                String str = null;
                if (editable != null) {
                    str = editable.toString();
                }
                // A null editable is passed on as null, not as "".
                bizCategory.setUserInputInfo(str);
                return;
    }
}
