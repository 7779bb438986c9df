/*
 * Base binding that keeps the button and description text from ButtonBinding as final fields; it
 * observes no fields (the 0 passed to super).
 */
package app.databinding2;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.TextView;

public abstract class ButtonBindingBase extends androidx.databinding.ViewDataBinding {
    public final AIButton actionButton;
    public final TextView descriptionText;

    public ButtonBindingBase(Object obj, View view, AIButton aIButton, TextView textView) {
        super(obj, view, 0);
        this.actionButton = aIButton;
        this.descriptionText = textView;
    }

}
