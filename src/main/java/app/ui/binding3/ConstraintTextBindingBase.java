package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

/**
 * Holds a root layout with title and subtitle texts for subclasses. The views are stored exactly
 * as given.
 */
public abstract class ConstraintTextBindingBase extends k_2 {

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
        super(bindingComponent, 0, root);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
