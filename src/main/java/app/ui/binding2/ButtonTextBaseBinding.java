/*
 * Holds an action button and a hint text view. The constructor takes the binding component last,
 * unlike the other base bindings in this package.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBaseBinding extends ViewDataBinding {

    public ButtonTextBaseBinding(AIButton actionButton, View _root, TextView hintText, Object _bindingComponent){
        super(_bindingComponent, _root, 0);
        this.hintText = hintText;
        this.actionButton = actionButton;
    }
    // views
    public final TextView hintText;
    public final AIButton actionButton;

    public static final int flagNone = 0;
}
