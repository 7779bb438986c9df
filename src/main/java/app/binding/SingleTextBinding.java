package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

  
  public final TextView textView;

  /** The whole row (the binding's root), hidden for an empty entry. */
  public final View contentView;
  
  /**
   * Exposes one TextView, set once here and final after.
   */
  public SingleTextBinding(Object _bindingComponent, View _root, TextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
    this.contentView = _root;
  }
}
