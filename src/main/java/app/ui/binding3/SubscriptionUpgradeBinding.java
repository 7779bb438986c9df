package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to a ConstraintLayout, an ImageView, five TextViews and a plain View, all
 * passed in by a subclass. SubscriptionUpgradeBindingImpl fills them from the mapped view tree, so
 * which layout view lands in which field is decided there, not by these names. The 0 passed to
 * ViewDataBinding registers no observable fields.
 */
public abstract class SubscriptionUpgradeBinding extends ViewDataBinding {
   public final ConstraintLayout rootLayout;
   public final ImageView iconImage;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView currentPriceText;
   public final TextView descriptionText;
   public final TextView durationText;
   public final View backgroundView;

   public SubscriptionUpgradeBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ImageView iconImage, TextView titleText, TextView subtitleText, TextView currentPriceText, TextView descriptionText, TextView durationText, View backgroundView) {
      super(_bindingComponent, _root, 0);
      this.rootLayout = rootLayout;
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.currentPriceText = currentPriceText;
      this.descriptionText = descriptionText;
      this.durationText = durationText;
      this.backgroundView = backgroundView;
   }
}
