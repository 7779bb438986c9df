package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

/**
 * Holds the already-resolved root layout and icon view that the dialog bindings share.
 */
public abstract class DialogBindingBase extends k_2 {
  // views
  public final ConstraintLayout rootLayout;
  public final ImageView iconView;

  public DialogBindingBase(Object bindingComponent, View root,
      ConstraintLayout rootLayout, ImageView iconView) {
    super(bindingComponent, 0, root);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
  }
}
