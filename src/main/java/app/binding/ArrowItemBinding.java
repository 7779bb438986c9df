/*
 * Abstract data-binding base for a row with an arrow image and two text views. The constructor
 * stores the three views and registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ArrowItemBinding extends ViewDataBinding {

  
  public final ImageView arrow;
  
  public final TextView text;
  
  public final TextView title;
  
  public ArrowItemBinding(Object _bindingComponent, View _root, ImageView arrow, TextView text, TextView title) {
    super(_bindingComponent, _root, 0);
    this.arrow = arrow;
    this.text = text;
    this.title = title;
  }
}
