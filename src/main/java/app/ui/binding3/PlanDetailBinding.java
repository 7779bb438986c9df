/*
 * Holds final references to a LinearLayout container and five TextViews. A subclass hands them to
 * the constructor already resolved, so the fields are set once and never reassigned.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlanDetailBinding extends ViewDataBinding {
   public final LinearLayout containerLayout;
   public final TextView planText;
   public final TextView discountText;
   public final TextView priceLineText;
   public final TextView priceText;
   public final TextView oriPriceText;

   public PlanDetailBinding(Object _bindingComponent, View _root, LinearLayout containerLayout, TextView planText, TextView discountText, TextView priceLineText, TextView priceText, TextView oriPriceText) {
      // A local field count of 0 means the binding registers no observable fields.
      super(_bindingComponent, _root, 0);
      this.containerLayout = containerLayout;
      this.planText = planText;
      this.discountText = discountText;
      this.priceLineText = priceLineText;
      this.priceText = priceText;
      this.oriPriceText = oriPriceText;
   }
}
