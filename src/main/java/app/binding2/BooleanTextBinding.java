/*
 * Abstract binding that holds a Boolean flag and a String text; subclasses such as StatusBinding
 * store each one in setFlag or setText and apply it in their own executeBindings.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BooleanTextBinding extends ViewDataBinding {
  public Boolean mFlag;
  public String mText;

  public BooleanTextBinding(final Object bindingComponent,
      final int localFieldCount, final View rootView) {
    super(bindingComponent, rootView, localFieldCount);
  }

  public abstract void setFlag(Boolean Flag);

  public abstract void setText(String Text);
}
