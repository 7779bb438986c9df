/*
 * Binds an upgrade dialog layout with a ConstraintLayout root to ProductListBaseBinding2. The
 * public constructor maps 12 ids plus the root into a 13-slot array. The private one passes a
 * Group, an ImageView, three TextViews and a RecyclerView to the base, tags the root and calls
 * invalidateAll. From then on only a dirty flag changes: 1 after invalidateAll and 0 after
 * executeBindings. No view is written, because setVariable stores nothing and onFieldChange always
 * returns false.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class UpgradeDialogBindingImpl extends ProductListBaseBinding2 {
   /**
    * Gives 12 ids slots 1 to 12, with slot 0 for the root, which is why the mapping array has size
    * 13.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.title_cl, 1);
      sViewsWithIds.put(R.id.ivBack, 2);
      sViewsWithIds.put(R.id.tvTitle, 3);
      sViewsWithIds.put(R.id.tv_current, 4);
      sViewsWithIds.put(R.id.view_current_bg, 5);
      sViewsWithIds.put(R.id.tv_current_sub_name, 6);
      sViewsWithIds.put(R.id.tv_current_sub_price, 7);
      sViewsWithIds.put(R.id.img_diamond, 8);
      sViewsWithIds.put(R.id.tv_update_desc, 9);
      sViewsWithIds.put(R.id.update_rv, 10);
      sViewsWithIds.put(R.id.txt_continue, 11);
      sViewsWithIds.put(R.id.group_upgrade, 12);
   }

   public UpgradeDialogBindingImpl(View root) {
      // collects the layout's views, indexed as in sViewsWithIds
      this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
   }

   private UpgradeDialogBindingImpl(View root, Object[] bindings) {
      // The base receives these slots in order: 12 (group_upgrade) as a Group, 2 (ivBack), 6
      // (tv_current_sub_name), 7 (tv_current_sub_price), 11 (txt_continue) and 10 (update_rv) as
      // the RecyclerView. Slots 1, 3, 4, 5, 8 and 9 are found but not kept.
      super((Object)null, root, (Group)bindings[12], (ImageView)bindings[2], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[11], (RecyclerView)bindings[10]);
      // Every bit is set until invalidateAll narrows the flag to 1, so hasPendingBindings is true
      // while the constructor runs.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Stores this binding on the root view under the library's dataBinding key, so it can be
      // found again from the root.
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
