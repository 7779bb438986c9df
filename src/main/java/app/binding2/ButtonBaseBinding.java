package app.binding2;

import ai.braw.common.widget.AIButton;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.k_2;

import app.dialog.DialogCallback;

/**
 * Holds the button. mViewModel starts null, and ReplyBinding skips the click callback while it is
 * null.
 */
public abstract class ButtonBaseBinding extends k_2 {

    @NonNull
    public final AIButton button;
    @Nullable
    public DialogCallback mViewModel;

    public ButtonBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        @NonNull AIButton button) {
        super(_bindingComponent, 0, _root);
        this.button = button;
    }

}
