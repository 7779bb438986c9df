/*
 * Abstract binding base holding five views of a plan dialog layout, typed as plain View,
 * FrameLayout, LinearLayout and RelativeLayout; it binds no variables and passes 0 observable
 * fields to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PlanDialogBinding extends ViewDataBinding {

    public final LinearLayout confirmSubView;
    public final View hintView;
    public final FrameLayout confirmButton;
    public final RelativeLayout hintBottomView;
    public final View titleView;

    /**
     * Constructor arguments go to titleView, confirmButton, confirmSubView, hintView and
     * hintBottomView in that order.
     */
    public PlanDialogBinding(Object obj, View view, View view2, FrameLayout frameLayout, LinearLayout linearLayout, View view3, RelativeLayout relativeLayout) {
        super(obj, view, 0);
        this.titleView = view2;
        this.confirmButton = frameLayout;
        this.confirmSubView = linearLayout;
        this.hintView = view3;
        this.hintBottomView = relativeLayout;
    }
}
