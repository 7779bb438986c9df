/*
 * Holds final references to a LinearLayout container and three TextViews set by a subclass
 * constructor. The 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TotalPriceBinding extends ViewDataBinding {
   public final LinearLayout containerLayout;
   public final TextView planText;
   public final TextView totalPriceText;
   public final TextView priceText;

   public TotalPriceBinding(Object _bindingComponent, View _root, LinearLayout containerLayout, TextView planText, TextView totalPriceText, TextView priceText) {
      super(_bindingComponent, _root, 0);
      this.containerLayout = containerLayout;
      this.planText = planText;
      this.totalPriceText = totalPriceText;
      this.priceText = priceText;
   }
}
