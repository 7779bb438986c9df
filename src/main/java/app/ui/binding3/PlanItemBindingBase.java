/*
 * Holds the plan item row and its four texts, set once by the subclass. The constructor takes the
 * discount tips before the total price, the reverse of the slot order in
 * SubscribeAndCreditsItemBindingImpl, which passes slot 5 before slot 4.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlanItemBindingBase extends ViewDataBinding {

    public final LinearLayout itemLayout;

    public final TextView planText;

    public final TextView priceText;

    public final TextView rateDiscountTips;

    public final TextView totalPriceText;

    public PlanItemBindingBase(Object o, View view, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(o, view, 0);
        this.itemLayout = linearLayout;
        this.planText = textView;
        this.priceText = textView2;
        this.rateDiscountTips = textView3;
        this.totalPriceText = textView4;
    }
}
