/*
 * Declares the pay dialog's view references: the close image, the root and two network-state
 * layouts, the price, privacy, restore, retry and terms texts, and the upgrade button.
 * PayDialogBindingImpl looks the views up and passes them in. This class only stores them and
 * observes nothing.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PayDialogBindingBase extends ViewDataBinding {
   public final AppCompatImageView closeImage;
   public final ConstraintLayout dialogRoot;
   public final LinearLayout hasNetLayout;
   public final ConstraintLayout noNetLayout;
   public final TextView payPriceText;
   public final TextView privacyText;
   public final TextView restoreText;
   public final TextView retryText;
   public final TextView termsText;
   public final AIButton upgradeButton;

   public PayDialogBindingBase(Object bindingComponent, View root, AppCompatImageView closeImage, ConstraintLayout dialogRoot, LinearLayout hasNetLayout, ConstraintLayout noNetLayout, TextView payPriceText, TextView privacyText, TextView restoreText, TextView retryText, TextView termsText, AIButton upgradeButton) {
      // Zero local field slots are reserved, since the dialog observes no LiveData or observable
      // fields.
      super(bindingComponent, root, 0);
      this.closeImage = closeImage;
      this.dialogRoot = dialogRoot;
      this.hasNetLayout = hasNetLayout;
      this.noNetLayout = noNetLayout;
      this.payPriceText = payPriceText;
      this.privacyText = privacyText;
      this.restoreText = restoreText;
      this.retryText = retryText;
      this.termsText = termsText;
      this.upgradeButton = upgradeButton;
   }
}
