/*
 * Abstract view holder that stores an icon and a content LinearLayout in public final fields for
 * subclasses and callers; it watches no fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
  public final LinearLayout content;
  public final ImageView icon;
  public ItemBaseBinding(Object _bindingComponent, View _root, ImageView icon,
      LinearLayout content) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.content = content;
  }
}
