package app.databinding2;

import ai.braw.common.widget.AINormalOptionBar;

import android.view.View;

/**
 * firstOptionBar takes the first bar argument and secondOptionBar the second. Both are final.
 */
public abstract class OptionBarPairBaseBinding extends androidx.databinding.k_2 {
    public final AINormalOptionBar firstOptionBar;
    public final AINormalOptionBar secondOptionBar;

    public OptionBarPairBaseBinding(Object obj, View view, AINormalOptionBar aINormalOptionBar, AINormalOptionBar aINormalOptionBar2) {
        super(obj, 0, view);
        this.firstOptionBar = aINormalOptionBar;
        this.secondOptionBar = aINormalOptionBar2;
    }
}
