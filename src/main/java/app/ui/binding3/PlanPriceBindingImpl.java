/*
 * Concrete binding for PlanPriceBinding2 that takes its container and three text views straight
 * from the caller. A dirty flag, guarded by the instance lock, is the only mutable state.
 * invalidateAll sets it and schedules a rebind, and executeBindings simply clears it, because no
 * variables or field changes are handled.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class PlanPriceBindingImpl extends PlanPriceBinding2 {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // Gives three ids slots 1 to 3.
      sViewsWithIds.put(R.id.plan_txt, 1);
      sViewsWithIds.put(R.id.tvDiscount, 2);
      sViewsWithIds.put(R.id.price_txt, 3);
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

      // requestRebind runs only after the lock is released, so the flag is already 1 when the
      // library schedules its pass.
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

   public PlanPriceBindingImpl(Object _bindingComponent, View root,  LinearLayout containerLayout, TextView titleText, TextView priceText, TextView descText) {
      super(_bindingComponent, root, containerLayout, titleText, priceText, descText);
   }
}
