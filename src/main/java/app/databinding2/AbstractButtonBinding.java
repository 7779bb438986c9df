package app.databinding2;

import ai.braw.common.widget.AIButton;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_number_produce: the one action button the screen wires up.
 */
public abstract class AbstractButtonBinding extends ViewDataBinding {

    public final AIButton actionButton;

    public AbstractButtonBinding(Object bindingComponent, View root, AIButton actionButton) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
    }
}
