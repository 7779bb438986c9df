/*
 * Re-evaluates the pre-fill form's submit state after every text change in a watched input. The
 * other two callbacks do nothing.
 */
package app.ui.actions;

import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity;

import android.text.Editable;
import android.text.TextWatcher;

public final class PreFillInfoTextWatcher implements TextWatcher {

    // Every watched input refreshes the same state, whatever its index
    public final int index;
    public final AICallPreFillInfoActivity activity;

    public PreFillInfoTextWatcher(AICallPreFillInfoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable e) {
        // This runs after each change, including text set from code, so the submit state follows
        // the current contents of the inputs.
        this.activity.updateSubmitState();
    }
}
