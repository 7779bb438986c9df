package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

/**
 * Keeps a ConstraintLayout and one TextView. Both are final, so subclasses must supply them at
 * construction.
 */
public abstract class LabelBindingBase extends k_2 {

    // views
    public final ConstraintLayout constraintLayout;
    public final TextView textView;

    public LabelBindingBase(Object _bindingComponent, View _root, ConstraintLayout constraintLayout
        , TextView textView) {
        super(_bindingComponent, 0, _root);
        this.constraintLayout = constraintLayout;
        this.textView = textView;
    }
}
