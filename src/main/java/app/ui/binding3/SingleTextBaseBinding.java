/*
 * Base for a binding over one text view; it keeps that view in a final field and passes zero
 * observable-field slots.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBaseBinding extends androidx.databinding.ViewDataBinding {
    public final TextView planText;

    public SingleTextBaseBinding(Object component, View root, TextView planText) {
        super(component, root, 0);
        this.planText = planText;
    }
}
