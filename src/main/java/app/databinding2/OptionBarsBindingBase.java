/*
 * Abstract holder for three option bars and their LinearLayout container, assigned once by a
 * subclass constructor in parameter order.
 */
package app.databinding2;

import ai.braw.common.widget.AINormalOptionBar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class OptionBarsBindingBase extends ViewDataBinding {

    // views
    public final AINormalOptionBar optionBar1;
    public final AINormalOptionBar optionBar2;
    public final AINormalOptionBar optionBar3;
    public final LinearLayout containerLayout;

    public OptionBarsBindingBase(Object _bindingComponent, View _root, AINormalOptionBar optionBar1
        , AINormalOptionBar optionBar2, AINormalOptionBar optionBar3, LinearLayout containerLayout) {
        // The 0 registers no observable local fields, so no field change is tracked by this class.
        super(_bindingComponent, _root, 0);
        this.optionBar1 = optionBar1;
        this.optionBar2 = optionBar2;
        this.optionBar3 = optionBar3;
        this.containerLayout = containerLayout;
    }
}
