/*
 * Holds final references to a ConstraintLayout, an ImageView and three TextViews, all resolved by
 * a subclass and stored once. A public constant 0 is exposed alongside them. The 0 passed to
 * ViewDataBinding means the binding watches no observable fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   public final ConstraintLayout rootLayout;
   public final ImageView iconImage;
   public final TextView productNameText;
   public final TextView priceText;
   public final TextView pricePerWeekText;

   public ProductItemBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ImageView iconImage, TextView productNameText, TextView priceText, TextView pricePerWeekText) {
      super(_bindingComponent, _root, 0);
      this.rootLayout = rootLayout;
      this.iconImage = iconImage;
      this.productNameText = productNameText;
      this.priceText = priceText;
      this.pricePerWeekText = pricePerWeekText;
   }
}
