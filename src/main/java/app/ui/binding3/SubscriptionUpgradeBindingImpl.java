/*
 * Binds a subscription upgrade layout with a ConstraintLayout root. The public constructor maps 20
 * ids plus the root into a 21-slot array. The private one passes 8 of those views to
 * SubscriptionUpgradeBinding, tags the root and calls invalidateAll. After that only a dirty flag
 * changes: 1 after invalidateAll and 0 after executeBindings. Views are never written, because
 * setVariable stores nothing and onFieldChange always returns false.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class SubscriptionUpgradeBindingImpl extends SubscriptionUpgradeBinding {
   /**
    * Gives 20 ids slots 1 to 20, with slot 0 for the root, which is why the mapping array has size
    * 21.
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
      sViewsWithIds.put(R.id.tvCurrentSubDesc1, 8);
      sViewsWithIds.put(R.id.tvCurrentSubDesc2, 9);
      sViewsWithIds.put(R.id.tvCurrentSubDesc3, 10);
      sViewsWithIds.put(R.id.clUpgradeRoot, 11);
      sViewsWithIds.put(R.id.tv_update_desc, 12);
      sViewsWithIds.put(R.id.view_upgrade_bg, 13);
      sViewsWithIds.put(R.id.tv_upgrade_sub_name, 14);
      sViewsWithIds.put(R.id.tv_upgrade_sub_price, 15);
      sViewsWithIds.put(R.id.tvUpgradeSubDesc1, 16);
      sViewsWithIds.put(R.id.tvUpgradeSubDesc2, 17);
      sViewsWithIds.put(R.id.tvUpgradeSubDesc3, 18);
      sViewsWithIds.put(R.id.tvUpgradeSubDesc4, 19);
      sViewsWithIds.put(R.id.txt_continue, 20);
   }

   public SubscriptionUpgradeBindingImpl(View root) {
      // collects the layout's views, indexed as in sViewsWithIds
      this(root, ViewDataBinding.mapBindings(null, root, 21, null, sViewsWithIds));
   }

   private SubscriptionUpgradeBindingImpl(View root, Object[] bindings) {
      // The fields get these slots: rootLayout is 11 (clUpgradeRoot), iconImage is 2 (ivBack),
      // titleText is 6 (tv_current_sub_name), subtitleText is 7 (tv_current_sub_price),
      // currentPriceText is 14 (tv_upgrade_sub_name), descriptionText is 15
      // (tv_upgrade_sub_price), durationText is 20 (txt_continue) and backgroundView is 13
      // (view_upgrade_bg). Every other slot is found but not kept.
      super((Object)null, root, (ConstraintLayout)bindings[11], (ImageView)bindings[2], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[14], (TextView)bindings[15], (TextView)bindings[20], (View)bindings[13]);
      // Every bit is set until invalidateAll narrows the flag to 1, so the binding reports pending
      // work while the constructor runs.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // Stores this binding on the root view under the library's dataBinding key, so it can be
      // retrieved from the root later.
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
