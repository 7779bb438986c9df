/*
 * Abstract binding for a layout with yes and no AIButtons and a DialogCallback option that
 * subclasses store in setOption; with a local field count of 0 it observes nothing.
 */
package app.binding2;

import ai.braw.common.widget.AIButton;
import app.dialog.DialogCallback;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
  public DialogCallback mOption;

  public final AIButton yesButton;
  public final AIButton noButton;

  public TwoButtonBinding(final Object bindingComponent, final View root,
      final AIButton yesButton, final AIButton noButton) {
    super(bindingComponent, root, 0);
    this.yesButton = yesButton;
    this.noButton = noButton;
  }

  public abstract void setOption(DialogCallback Option);
}
