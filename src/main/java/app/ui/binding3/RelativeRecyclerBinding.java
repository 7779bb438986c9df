package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two views set once in the constructor; each subclass decides which found view fills which
 * field.
 */
public abstract class RelativeRecyclerBinding extends k_2 {
   public final RelativeLayout rootLayout;
   public final RecyclerView recyclerView;

   public RelativeRecyclerBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout, RecyclerView recyclerView) {
      super(_bindingComponent, 0, _root);
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
   }
}
