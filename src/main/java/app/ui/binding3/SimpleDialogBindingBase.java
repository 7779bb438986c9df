/*
 * Holds the views of a simple dialog layout as final fields: the root, icon, title, subtitle and
 * action text. The constructor stores them, and the 0 passed to ViewDataBinding means no fields
 * are observed.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleDialogBindingBase extends ViewDataBinding {
   public static final int DEFAULT_VALUE = 0;
   public final TextView actionText;
   public final ImageView iconImage;
   public final ConstraintLayout rootLayout;
   public final TextView subtitleText;
   public final TextView titleText;

   public SimpleDialogBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout, ImageView iconImage, TextView titleText, TextView subtitleText, TextView actionText) {
      super(bindingComponent, root, 0);
      this.rootLayout = rootLayout;
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionText = actionText;
   }
}
