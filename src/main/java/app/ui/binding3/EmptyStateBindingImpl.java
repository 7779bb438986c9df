/*
 * Binds a layout whose root is a ConstraintLayout and exposes its RelativeLayout and RecyclerView
 * through RelativeRecyclerBinding. The public constructor maps the view tree. The private one
 * stores the chosen views, tags the root and marks the binding dirty. After that a single dirty
 * flag moves between 1 after invalidateAll and 0 after executeBindings, and no view is ever
 * written.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class EmptyStateBindingImpl extends RelativeRecyclerBinding {
   /**
    * Gives each view id its slot in the mapped array. Slot 0 holds the root, so four ids need an
    * array of size 5.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.title, 1);
      sViewsWithIds.put(R.id.emptyLayout, 2);
      sViewsWithIds.put(R.id.img_empty, 3);
      sViewsWithIds.put(R.id.info, 4);
   }

   public EmptyStateBindingImpl(View root) {
      // collects the layout's views, indexed as in sViewsWithIds
      this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
   }

   private EmptyStateBindingImpl(View root, Object[] bindings) {
      // Slot 2 (emptyLayout) becomes rootLayout and slot 4 (info) becomes recyclerView. Slots 1
      // and 3 are found but not kept.
      super((Object)null, root, (RelativeLayout)bindings[2], (RecyclerView)bindings[4]);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Stores this binding on the root view under the library's dataBinding key, so the library
      // can later look it up from that view.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int localFieldId, Object baseViewModel) {
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // The flag is written under the lock so that a 64-bit write is atomic with respect to
         // hasPendingBindings and executeBindings; Java gives no such guarantee for a plain long
         // field.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int sourceId) {
      return false;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
