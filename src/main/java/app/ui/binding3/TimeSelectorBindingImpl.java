/*
 * Concrete binding for TimeSelectorBinding whose five views come directly from the caller. The
 * dirty flag starts at Java's default of 0. invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings clears it. No view is ever
 * updated, because setVariable keeps nothing and onFieldChange always returns false.
 */
package app.ui.binding3;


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
      // Gives four ids slots 1 to 4.
      sViewsWithIds.put(R.id.timeLayout, 1);
      sViewsWithIds.put(R.id.tvTime, 2);
      sViewsWithIds.put(R.id.ivArrow, 3);
      sViewsWithIds.put(R.id.itemRv, 4);
   }

   @Override
   public final boolean setVariable(int localFieldId, Object baseViewModel) {
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Written under the instance lock so that hasPendingBindings, which reads under the same
         // lock, never sees a partly written long.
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

   public TimeSelectorBindingImpl(Object _bindingComponent, View root, ConstraintLayout rootLayout, RecyclerView itemList, ImageView arrowImage, LinearLayout timeLayout, TextView timeText) {
      super(_bindingComponent, root, rootLayout, itemList, arrowImage, timeLayout, timeText);
   }
}
