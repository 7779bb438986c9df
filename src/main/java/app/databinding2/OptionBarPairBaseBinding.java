/*
 * Base binding that keeps two option bars in public final fields, in the order passed, and
 * registers no observed fields with ViewDataBinding.
 */
package app.databinding2;

import ai.braw.common.widget.AINormalOptionBar;

import android.view.View;

public abstract class OptionBarPairBaseBinding extends androidx.databinding.ViewDataBinding {
    public final AINormalOptionBar firstOptionBar;
    public final AINormalOptionBar secondOptionBar;

    public OptionBarPairBaseBinding(Object obj, View view, AINormalOptionBar aINormalOptionBar, AINormalOptionBar aINormalOptionBar2) {
        super(obj, view, 0);
        this.firstOptionBar = aINormalOptionBar;
        this.secondOptionBar = aINormalOptionBar2;
    }
}
