package app.ui.binding3;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

import com.aiphone.secondphonenumber.R;

public final class SubscriptionUpgradeBindingImpl extends SubscriptionUpgradeBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.ViewIds.title_cl, 1);
      sViewsWithIds.put(R.ViewIds.ivBack, 2);
      sViewsWithIds.put(R.ViewIds.tvTitle, 3);
      sViewsWithIds.put(R.ViewIds.tv_current, 4);
      sViewsWithIds.put(R.ViewIds.view_current_bg, 5);
      sViewsWithIds.put(R.ViewIds.tv_current_sub_name, 6);
      sViewsWithIds.put(R.ViewIds.tv_current_sub_price, 7);
      sViewsWithIds.put(R.ViewIds.tvCurrentSubDesc1, 8);
      sViewsWithIds.put(R.ViewIds.tvCurrentSubDesc2, 9);
      sViewsWithIds.put(R.ViewIds.tvCurrentSubDesc3, 10);
      sViewsWithIds.put(R.ViewIds.clUpgradeRoot, 11);
      sViewsWithIds.put(R.ViewIds.tv_update_desc, 12);
      sViewsWithIds.put(R.ViewIds.view_upgrade_bg, 13);
      sViewsWithIds.put(R.ViewIds.tv_upgrade_sub_name, 14);
      sViewsWithIds.put(R.ViewIds.tv_upgrade_sub_price, 15);
      sViewsWithIds.put(R.ViewIds.tvUpgradeSubDesc1, 16);
      sViewsWithIds.put(R.ViewIds.tvUpgradeSubDesc2, 17);
      sViewsWithIds.put(R.ViewIds.tvUpgradeSubDesc3, 18);
      sViewsWithIds.put(R.ViewIds.tvUpgradeSubDesc4, 19);
      sViewsWithIds.put(R.ViewIds.txt_continue, 20);
   }

   /**
    * 21 slots: index 0 for the layout root plus ids 1 to 20.
    */
   public SubscriptionUpgradeBindingImpl(View root) {
      // collects the layout's views, indexed as in sViewsWithIds
      this(root, k_2.c1(root, 21, null, sViewsWithIds));
   }

   private SubscriptionUpgradeBindingImpl(View root, Object[] bindings) {
      // Fields take these slots: rootLayout 11, iconImage 2, titleText 6, subtitleText 7,
      // currentPriceText 14, descriptionText 15, durationText 20, backgroundView 13. Renumbering
      // sViewsWithIds changes this mapping or throws ClassCastException.
      super((Object)null, root, (ConstraintLayout)bindings[11], (ImageView)bindings[2], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[14], (TextView)bindings[15], (TextView)bindings[20], (View)bindings[13]);
      // All bits are set, then a1 replaces them with 1, so Y0 is true once construction ends.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.ViewIds.dataBinding, this);
      this.a1();
   }

   @Override
   public final boolean j1(int localFieldId, BaseViewModel baseViewModel) {
      return true;
   }

   @Override
   public final void a1() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.f1();
   }

   @Override
   public final boolean d1(int localFieldId, int sourceId, Object object) {
      return false;
   }

   @Override
   public final boolean Y0() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   /**
    * Clears all flags under the lock; a later a1 sets them again.
    */
   @Override
   public final void V0() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
