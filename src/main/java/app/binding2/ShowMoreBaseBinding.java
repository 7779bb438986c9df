/*
 * Abstract binding base for a titled list section with a show-more row. It keeps final references
 * to the title view, the RecyclerView of items and the show-more layout, which ShowMoreBinding
 * supplies through its constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShowMoreBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView infoList;

  @NonNull
  public final LinearLayout showMoreLayout;

  @NonNull
  public final TextView titleView;

  public ShowMoreBaseBinding(Object _bindingComponent, View _root,
      RecyclerView infoList, LinearLayout showMoreLayout, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.infoList = infoList;
    this.showMoreLayout = showMoreLayout;
    this.titleView = titleView;
  }
}
