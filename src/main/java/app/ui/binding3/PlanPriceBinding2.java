/*
 * Holds final references to a LinearLayout container and three TextViews, all passed in by a
 * subclass constructor. The 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlanPriceBinding2 extends ViewDataBinding {
   public final LinearLayout containerLayout;
   public final TextView titleText;
   public final TextView priceText;
   
   public final TextView descText;

   public PlanPriceBinding2(Object _bindingComponent, View _root, LinearLayout containerLayout, TextView titleText, TextView priceText, TextView descText) {
      super(_bindingComponent, _root, 0);
      this.containerLayout = containerLayout;
      this.titleText = titleText;
      this.priceText = priceText;
      this.descText = descText;
   }
}
