/*
 * Base for bindings that expose one button: it stores the button the subclass finds and tells
 * ViewDataBinding there are no observed local fields.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.view.View;

public abstract class ButtonBaseBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int defaultFlags = 0;
    public final AIButton button;

    public ButtonBaseBinding2(Object bindingComponent, View root, AIButton button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }
}
