/*
 * A ClearableAction bound to one input field and its AIEditText. clear empties the field, and
 * onCheck relays a result to the AIEditText's check listener when one is set. run reports a
 * passing check through onCheck.
 */
package app.dialog;

import ai.braw.common.widget.AIEditText;

import androidx.appcompat.widget.AppCompatEditText;

public final class ClearableTextAction extends ClearableAction {
    public final AppCompatEditText inputField;
    public final AIEditText editText;

    public ClearableTextAction(AppCompatEditText inputField, AIEditText editText) {
        this.inputField = inputField;
        this.editText = editText;
    }

    @Override
    public final void clear() {
        this.inputField.setText("");
    }

    @Override
    public final void onCheck(boolean valid) {
        edittext.CheckListener listener = this.editText.getCheckListener();
        if(listener != null) {
            listener.onCheck(valid);
        }
    }

    /** A tap on the field's country-code row: the check listener is told (onAction). */
    @Override
    public final void run() {
        onCheck(true);
    }
}
