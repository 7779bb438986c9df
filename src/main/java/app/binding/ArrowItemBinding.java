package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.k_2;

public abstract class ArrowItemBinding extends k_2 {

  
  public final ImageView arrow;
  
  public final TextView text;
  
  public final TextView title;
  
  public ArrowItemBinding(Object _bindingComponent, View _root, ImageView arrow, TextView text, TextView title) {
    super(_bindingComponent, 0, _root);
    this.arrow = arrow;
    this.text = text;
    this.title = title;
  }
}
