package app.databinding3;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * Binding that exposes only the EditText of its layout, set once at construction.
 */
public abstract class EditTextBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_ID = 0;

  @NonNull
  public final EditText editText;

  public EditTextBinding(Object _bindingComponent, View _root,
      EditText editText) {
    super(_bindingComponent, _root, 0);
    this.editText = editText;
  }

  // The names the screens read (the layout's ids) for the fields above.
  public EditText getEdtAsk() { return editText; }
}
