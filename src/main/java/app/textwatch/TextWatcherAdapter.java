package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding2.AreaCodeInputBinding;

import net.TypeSwitchHolder;

/**
 * The text watcher AreaCodeInputBinding puts on its input field for the two-way text binding: each
 * change is handed back to the binding held by the callback (TypeSwitchHolder kind 3), which writes
 * it into the state's inputText.
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final TypeSwitchHolder callback;

    public TextWatcherAdapter(TypeSwitchHolder callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.callback.value instanceof AreaCodeInputBinding) {
            ((AreaCodeInputBinding) this.callback.value).onInputTextChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
