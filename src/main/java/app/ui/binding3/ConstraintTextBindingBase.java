/*
 * Holds a constraint-layout root and two text views from one layout for data binding; it registers
 * zero observable local fields with ViewDataBinding, so no field change triggers a rebind.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public ConstraintTextBindingBase(
            Object bindingComponent,
            View root,
            ConstraintLayout rootLayout,
            TextView titleText,
            TextView subtitleText
    ) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
