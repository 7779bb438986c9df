/*
 * Holds an input page's action button, edit text, hint text and divider view for a subclass that
 * resolves them and passes them in.
 */
package app.binding4;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class InputPageBaseBinding extends ViewDataBinding {

    public final AIButton actionButton;
    public final AppCompatEditText inputText;
    public final TextView hintText;
    public final View divider;
    public InputPageBaseBinding(Object _bindingComponent, View _root, AIButton actionButton
        , AppCompatEditText inputText, TextView hintText, View divider
        ) {
        // Passing 0 as the local field count means this binding registers no observable fields.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.inputText = inputText;
        this.hintText = hintText;
        this.divider = divider;
    }
}
