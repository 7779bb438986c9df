/*
 * Abstract binding with a title view, two Boolean flags and two texts; each value is stored by an
 * abstract setter that a subclass implements, and with a local field count of 0 it observes
 * nothing.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextFlagsBinding extends ViewDataBinding {
  public Boolean mFlagOne;
  public Boolean mFlagTwo;
  public String mTextOne;
  public String mTextTwo;

  public final TextView titleView;

  public TextFlagsBinding(final Object bindingComponent, final View root, final TextView titleView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
  }

  public abstract void setFlagOne(Boolean FlagOne);

  public abstract void setFlagTwo(Boolean FlagTwo);

  public abstract void setTextOne(String TextOne);

  public abstract void setTextTwo(String TextTwo);
}
