/*
 * Abstract holder for a ConstraintLayout and a TextView, set once by a subclass; the 0 passed up
 * means no observable local fields are tracked.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBindingBase extends ViewDataBinding {

    // views
    public final ConstraintLayout constraintLayout;
    public final TextView textView;

    public LabelBindingBase(Object _bindingComponent, View _root, ConstraintLayout constraintLayout
        , TextView textView) {
        super(_bindingComponent, _root, 0);
        this.constraintLayout = constraintLayout;
        this.textView = textView;
    }
}
