/*
 * Holds final references to four TextViews and one plain View. A subclass passes all five in, and
 * the 0 given to ViewDataBinding means no observable fields are tracked.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductInfoBinding extends ViewDataBinding {
   public final TextView titleText;
   public final View divider;
   public final TextView priceText;
   public final TextView pricePerWeekText;
   public final TextView descText;

   public ProductInfoBinding(Object _bindingComponent, View _root, TextView titleText, View divider, TextView priceText, TextView pricePerWeekText, TextView descText) {
      super(_bindingComponent, _root, 0);
      this.titleText = titleText;
      this.divider = divider;
      this.priceText = priceText;
      this.pricePerWeekText = pricePerWeekText;
      this.descText = descText;
   }
}
