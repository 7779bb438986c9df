package app.ui.binding3;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class UpgradeDialogBindingImpl extends ProductListBaseBinding2 {
   /**
    * Maps each view id to its slot in the array the constructor casts. Changing a number changes
    * which view reaches the superclass.
    */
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
      sViewsWithIds.put(R.ViewIds.img_diamond, 8);
      sViewsWithIds.put(R.ViewIds.tv_update_desc, 9);
      sViewsWithIds.put(R.ViewIds.update_rv, 10);
      sViewsWithIds.put(R.ViewIds.txt_continue, 11);
      sViewsWithIds.put(R.ViewIds.group_upgrade, 12);
   }

   /**
    * The 13 slots are index 0 for the layout root plus ids 1 to 12.
    */
   public UpgradeDialogBindingImpl(View root) {
      // collects the layout's views, indexed as in sViewsWithIds
      this(root, k_2.c1(root, 13, null, sViewsWithIds));
   }

   private UpgradeDialogBindingImpl(View root, Object[] bindings) {
      // Only slots 12, 2, 6, 7, 11 and 10 become fields. A view of the wrong type in any slot
      // throws ClassCastException here.
      super((Object)null, root, (Group)bindings[12], (ImageView)bindings[2], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[11], (RecyclerView)bindings[10]);
      // All bits are set here, but a1 below overwrites them with 1, so Y0 is true when
      // construction ends.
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

   @Override
   public final void V0() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
