/*
 * Abstract data-binding base for dialog layouts: keeps the root ConstraintLayout and icon
 * ImageView a subclass passes in, and hands the binding component and root view to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBindingBase extends ViewDataBinding {
  // views
  public final ConstraintLayout rootLayout;
  public final ImageView iconView;

  public DialogBindingBase(Object bindingComponent, View root,
      ConstraintLayout rootLayout, ImageView iconView) {
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
  }
}
