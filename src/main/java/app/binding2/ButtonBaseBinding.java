/*
 * Abstract base holding one AIButton and a DialogCallback slot for subclasses such as
 * ReplyBinding, which fills mViewModel and attaches the button's listener.
 */
package app.binding2;

import ai.braw.common.widget.AIButton;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogCallback;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final AIButton button;
    @Nullable
    public DialogCallback mViewModel;

    public ButtonBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        @NonNull AIButton button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

}
