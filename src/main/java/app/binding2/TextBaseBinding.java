package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.k_2;

public abstract class TextBaseBinding extends k_2 {
  @NonNull
  public final TextView textView;

  /**
   * Written by setText and read by the subclass when it updates textView. Null is allowed.
   */
  public String mText;

  public TextBaseBinding(Object _bindingComponent, View _root,
      TextView textView) {
    super(_bindingComponent, 0, _root);
    this.textView = textView;
  }

  /**
   * Abstract so the subclass can mark its own dirty bit when the text changes.
   */
  public abstract void setText(@Nullable String text);
}
