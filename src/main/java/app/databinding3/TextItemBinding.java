package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for a layout exposing a single TextView, set once at construction.
 */
public abstract class TextItemBinding extends androidx.databinding.k_2 {

  public static final int NO_ID = 0;

  @NonNull
  public final TextView textView;

  public TextItemBinding(Object _bindingComponent, View _root,
      TextView textView) {
    super(_bindingComponent, 0, _root);
    this.textView = textView;
  }
}
