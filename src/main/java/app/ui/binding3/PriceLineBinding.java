/*
 * Holds final references to a LinearLayout container and three TextViews supplied by a subclass.
 * Passing 0 to ViewDataBinding registers no observable fields, so the fields are plain view
 * handles.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PriceLineBinding extends ViewDataBinding {
   public final LinearLayout containerLayout;
   public final TextView planText;
   public final TextView discountText;
   public final TextView priceText;

   public PriceLineBinding(Object _bindingComponent, View _root, LinearLayout containerLayout, TextView planText, TextView discountText, TextView priceText) {
      super(_bindingComponent, _root, 0);
      this.containerLayout = containerLayout;
      this.planText = planText;
      this.discountText = discountText;
      this.priceText = priceText;
   }
}
