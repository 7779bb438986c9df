package app.ui.binding3;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class EmptyStateBindingImpl extends RelativeRecyclerBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.ViewIds.title, 1);
      sViewsWithIds.put(R.ViewIds.emptyLayout, 2);
      sViewsWithIds.put(R.ViewIds.img_empty, 3);
      sViewsWithIds.put(R.ViewIds.info, 4);
   }

   public EmptyStateBindingImpl(View root) {
      // collects the layout's views, indexed as in sViewsWithIds
      this(root, k_2.c1(root, 5, null, sViewsWithIds));
   }

   private EmptyStateBindingImpl(View root, Object[] bindings) {
      // rootLayout comes from the emptyLayout slot and recyclerView from the info slot. The title
      // and img_empty slots are collected but kept in no field.
      super((Object)null, root, (RelativeLayout)bindings[2], (RecyclerView)bindings[4]);
      // a1 below overwrites this with 1, so Y0 reports pending flags as soon as construction ends.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.ViewIds.dataBinding, this);
      this.a1();
   }

   /**
    * Answers true for any field id and view model without reading either.
    */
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
