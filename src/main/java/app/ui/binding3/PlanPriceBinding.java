/*
 * Abstract binding that keeps final references to a plan label and a price label, passed in by a
 * subclass. The 0 handed to ViewDataBinding means no observable fields are watched.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

public abstract class PlanPriceBinding extends androidx.databinding.ViewDataBinding {

    public final TextView planText;

    public final TextView priceText;

    public PlanPriceBinding(Object bindingComponent, View root,
                            TextView planText, TextView priceText) {
        super(bindingComponent, root, 0);
        this.planText = planText;
        this.priceText = priceText;
    }
}
