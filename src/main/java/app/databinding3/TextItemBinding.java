/*
 * Wraps a single TextView as a final field; the constructor stores it and registers zero
 * observable fields with ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TextItemBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_ID = 0;

  @NonNull
  public final TextView textView;

  public TextItemBinding(Object _bindingComponent, View _root,
      TextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }
}
