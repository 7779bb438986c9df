/*
 * Abstract data-binding base that keeps the root ConstraintLayout, a title TextView and the root
 * view itself as final fields, all handed in by subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    /** The whole row (the binding's root), which the language lists make clickable. */
    public final View contentView;

    public ConstraintBaseBinding(
            Object obj,
            View view,
            ConstraintLayout constraintlayout,
            TextView textview
            ) {
        // Zero tells ViewDataBinding that this base observes no fields.
        super(obj, view, 0);
        rootLayout = constraintlayout;
        titleView = textview;
        contentView = view;
    }
}
