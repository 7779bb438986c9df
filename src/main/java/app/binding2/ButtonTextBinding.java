/*
 * Base binding for a layout with one AIButton and a title text, plus a DialogCallback option that
 * subclasses store in setVariable and call from their click handlers. With a local field count of
 * 0 it observes nothing.
 */
package app.binding2;

import ai.braw.common.widget.AIButton;
import app.dialog.DialogCallback;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
  public DialogCallback mOption;

  public final AIButton button;
  public final TextView titleView;

  public ButtonTextBinding(final Object bindingComponent, final View root,
      final AIButton button, final TextView titleView) {
    super(bindingComponent, root, 0);
    this.button = button;
    this.titleView = titleView;
  }
}
