/*
 * Holds a RelativeLayout and a RecyclerView given by a subclass. The 0 passed to ViewDataBinding
 * means no observable fields are tracked.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RelativeRecyclerBinding extends ViewDataBinding {
   public final RelativeLayout rootLayout;
   public final RecyclerView recyclerView;

   public RelativeRecyclerBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout, RecyclerView recyclerView) {
      super(_bindingComponent, _root, 0);
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
   }
}
