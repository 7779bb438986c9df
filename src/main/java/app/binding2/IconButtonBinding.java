/*
 * Base binding for a layout with an icon, a label and an AIButton, holding the three views for
 * subclasses such as GoogleSignInBinding; with a local field count of 0 it observes nothing.
 */
package app.binding2;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconButtonBinding extends ViewDataBinding {
  public final ImageView iconView;
  public final TextView labelView;
  public final AIButton actionButton;

  /**
   * Takes the button first and the binding component last, unlike the other bases here, so callers
   * must keep this order.
   */
  public IconButtonBinding(final AIButton actionButton, final View root, final ImageView iconView,
      final TextView labelView, final Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.labelView = labelView;
    this.actionButton = actionButton;
  }
}
