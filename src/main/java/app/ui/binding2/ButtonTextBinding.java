/*
 * Base binding holding a button and a text label as public final fields. Two getters return those
 * same two objects.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public final ai.braw.common.widget.AIButton button;
    public final TextView label;


    public ButtonTextBinding(Object _bindingComponent, View _root, ai.braw.common.widget.AIButton button
        ,TextView label
        ) {
        super(_bindingComponent, _root, 0);
            this.button = button;
            this.label = label;
    }

    // The names the add-device guide page uses.
    public ai.braw.common.widget.AIButton getGuideButton() {
        return button;
    }

    /**
     * Returns label, the same TextView held in the public field.
     */
    public TextView getGuideSkipButton() {
        return label;
    }
}
