/*
 * Holds the item layout's views as public final fields: a title, two ConstraintLayouts, five
 * labels and an icon. The constructor only stores what a subclass passes in.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
   public static final int DEFAULT_VALUE = 0;
   public final ConstraintLayout contentLayout;
   public final ConstraintLayout footerLayout;
   public final ImageView iconImage;
   public final TextView labelFive;
   public final TextView labelFour;
   public final TextView labelOne;
   public final TextView labelThree;
   public final TextView labelTwo;
   public final AppCompatTextView titleText;

   public ItemBindingBase(Object bindingComponent, View root, AppCompatTextView titleText, ConstraintLayout contentLayout, ConstraintLayout footerLayout, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, ImageView iconImage) {
      // The 0 tells ViewDataBinding that this binding keeps no local field slots, so no LiveData
      // or observable changes are tracked for it.
      super(bindingComponent, root, 0);
      this.titleText = titleText;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.labelThree = labelThree;
      this.labelFour = labelFour;
      this.labelFive = labelFive;
      this.iconImage = iconImage;
   }
}
