package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.k_2;

public abstract class SingleTextBinding extends k_2 {

  
  public final TextView textView;
  
  /**
   * Exposes one TextView, set once here and final after.
   */
  public SingleTextBinding(Object _bindingComponent, View _root, TextView textView) {
    super(_bindingComponent, 0, _root);
    this.textView = textView;
  }
}
