/*
 * Keeps the arrow image view and the title text view; unlike most bindings here, its constructor
 * takes the root first and the binding component last.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ArrowItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView titleView;

  public ArrowItemBinding(View _root, ImageView arrowView, TextView titleView,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.arrowView = arrowView;
    this.titleView = titleView;
  }
}
