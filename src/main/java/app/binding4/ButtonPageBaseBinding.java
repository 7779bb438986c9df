/*
 * Holds a page's start button and title for subclasses, which pass both views in at construction.
 */
package app.binding4;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPageBaseBinding extends ViewDataBinding {

    public final AIButton startButton;
    public final TextView titleText;
    public ButtonPageBaseBinding(Object _bindingComponent, View _root, AIButton startButton
        , TextView titleText) {
        // The 0 is the number of observed fields.
        super(_bindingComponent, _root, 0);
        this.startButton = startButton;
        this.titleText = titleText;
    }
}
