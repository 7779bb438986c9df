/*
 * Base binding for an input row. It holds the container, label, two images, edit text, divider and
 * error text, plus the state and handler. Subclasses such as AreaCodeInputBinding store those two
 * in setState and setHandler and read them in executeBindings and their click callbacks.
 */
package app.binding2;

import app.dialog.AIEditTextInfo;
import app.dialog.ClearableAction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {
  /**
   * May be null; AreaCodeInputBinding then binds a max length of 0, no hint and a hidden
   * container, and skips writing typed text back.
   */
  public AIEditTextInfo mState;
  /**
   * Read when a click arrives, so it can be replaced at any time without a rebind.
   */
  public ClearableAction mHandler;

  public final LinearLayout containerLayout;
  public final TextView labelView;
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final AppCompatEditText inputField;
  public final View divider;
  public final TextView errorView;

  public InputFieldBinding(final Object bindingComponent, final View root,
      final LinearLayout containerLayout, final TextView labelView,
      final ImageView firstImage, final ImageView secondImage,
      final AppCompatEditText inputField, final View divider,
      final TextView errorView) {
    // A local field count of 1 gives room for one observed LiveData, the state's inputText in
    // AreaCodeInputBinding.
    super(bindingComponent, root, 1);
    this.containerLayout = containerLayout;
    this.labelView = labelView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.inputField = inputField;
    this.divider = divider;
    this.errorView = errorView;
  }

  public abstract void setState(AIEditTextInfo State);

  public abstract void setHandler(ClearableAction Handler);

  /** The input field under the name the screens use (editText). */
  public AppCompatEditText getEditText() {
    return inputField;
  }
}
