package app.ui.binding3;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class TimeSelectorBindingImpl extends TimeSelectorBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.ViewIds.timeLayout, 1);
      sViewsWithIds.put(R.ViewIds.tvTime, 2);
      sViewsWithIds.put(R.ViewIds.ivArrow, 3);
      sViewsWithIds.put(R.ViewIds.itemRv, 4);
   }

   @Override
   public final boolean j1(int localFieldId, BaseViewModel baseViewModel) {
      return true;
   }

   /**
    * Overwrites all flags with exactly 1 under the lock, then calls f1 outside it, so f1 does not
    * run while this monitor is held.
    */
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

   /**
    * Arguments go to the superclass unchanged. Since a1 is not called, mDirtyFlags starts at 0 and
    * Y0 is false until a1 runs.
    */
   public TimeSelectorBindingImpl(Object _bindingComponent, View root, ConstraintLayout rootLayout, RecyclerView itemList, ImageView arrowImage, LinearLayout timeLayout, TextView timeText) {
      super(_bindingComponent, root, rootLayout, itemList, arrowImage, timeLayout, timeText);
   }
}
