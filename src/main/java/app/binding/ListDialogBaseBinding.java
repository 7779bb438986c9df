package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a loading indicator and a list. Both fields are final and set once.
 */
public abstract class ListDialogBaseBinding extends k_2 {
   public final ImageView loading;
   public final RecyclerView recyclerView;

   public ListDialogBaseBinding(Object bindingComponent, View root, ImageView loading, RecyclerView recyclerView) {
      super(bindingComponent, 0, root);
      this.loading = loading;
      this.recyclerView = recyclerView;
   }
}
