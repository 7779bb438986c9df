/*
 * Exposes the views of a layout with a Lottie animation, an icon, title and subtitle text, a hint
 * and two AIButtons, each fixed by the constructor. Screen code reaches the second button either
 * through secondaryButton or through getShare, which returns that same stored reference without
 * any lookup.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedButtonBaseBinding extends ViewDataBinding {
   public final LottieAnimationView animationView;
   public final LinearLayout footerLayout;
   public final LinearLayout iconContainer;
   public final ConstraintLayout contentLayout;
   public final ImageView iconImage;
   public final AIButton primaryButton;
   public final AppCompatTextView hintText;
   public final AIButton secondaryButton;
   public final TextView subtitleText;
   public final TextView titleText;

   /**
    * Callers must pass views in this parameter order, which differs from the field order. A view
    * passed as null stays null in its field and in getShare. The trailing 0 given to
    * ViewDataBinding registers no observable fields.
    */
   public AnimatedButtonBaseBinding(Object bindingComponent, View root, AIButton primaryButton, ConstraintLayout contentLayout, LinearLayout iconContainer, TextView titleText, ImageView iconImage, TextView subtitleText, LottieAnimationView animationView, LinearLayout footerLayout, AIButton secondaryButton, AppCompatTextView hintText) {
      super(bindingComponent, root, 0);
      this.primaryButton = primaryButton;
      this.contentLayout = contentLayout;
      this.iconContainer = iconContainer;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.subtitleText = subtitleText;
      this.animationView = animationView;
      this.footerLayout = footerLayout;
      this.secondaryButton = secondaryButton;
      this.hintText = hintText;
   }

   // The names the screens read (the layout's ids) for the fields above.
   public AIButton getShare() { return secondaryButton; }
}
