/*
 * Abstract holder exposing one AINormalOptionBar that subclasses pass in; it registers no
 * observable fields.
 */
package app.databinding;

import ai.braw.common.widget.AINormalOptionBar;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OptionBarBaseBinding extends ViewDataBinding {
    public final AINormalOptionBar optionBar;

    public OptionBarBaseBinding(Object component, View root,
                                AINormalOptionBar optionBar) {
        super(component, root, 0);
        this.optionBar = optionBar;
    }
}
