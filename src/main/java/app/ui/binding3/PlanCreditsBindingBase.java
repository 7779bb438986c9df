/*
 * Holds the credits layout and its three texts, set once by the subclass and final after that. The
 * constructor takes text, value, then memo, which is not the order the fields are declared in, so
 * callers must follow the parameter order.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlanCreditsBindingBase extends ViewDataBinding {

    public final ConstraintLayout creditsLayout;

    public final TextView creditsMemo;

    public final TextView creditsText;

    public final TextView creditsValue;

    public PlanCreditsBindingBase(Object o, View view, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        super(o, view, 0);
        this.creditsLayout = constraintLayout;
        this.creditsText = textView;
        this.creditsValue = textView2;
        this.creditsMemo = textView3;
    }
}
