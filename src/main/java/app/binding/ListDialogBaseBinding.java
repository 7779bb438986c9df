/*
 * Holds the two views that list dialogs use, a loading image and a RecyclerView, fixed at
 * construction with no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListDialogBaseBinding extends ViewDataBinding {
   public final ImageView loading;
   public final RecyclerView recyclerView;

   /**
    * The argument order is loading, then recyclerView.
    */
   public ListDialogBaseBinding(Object bindingComponent, View root, ImageView loading, RecyclerView recyclerView) {
      super(bindingComponent, root, 0);
      this.loading = loading;
      this.recyclerView = recyclerView;
   }
}
