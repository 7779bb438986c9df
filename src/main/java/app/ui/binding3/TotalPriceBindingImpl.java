/*
 * Concrete binding for TotalPriceBinding that takes its container and three text views straight
 * from the caller. Its only state is a lock-guarded dirty flag. invalidateAll sets it and requests
 * a rebind, hasPendingBindings tests it, and executeBindings clears it without writing to any
 * view.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class TotalPriceBindingImpl extends TotalPriceBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // Gives three ids slots 1 to 3.
      sViewsWithIds.put(R.id.plan_txt, 1);
      sViewsWithIds.put(R.id.total_price_txt, 2);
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
         // The only work done is resetting the flag, so after this call hasPendingBindings returns
         // false until invalidateAll runs again.
         this.mDirtyFlags = 0L;
      }
   }

   public TotalPriceBindingImpl(Object _bindingComponent, View root,  LinearLayout containerLayout, TextView planText, TextView totalPriceText, TextView priceText) {
      super(_bindingComponent, root, containerLayout, planText, totalPriceText, priceText);
   }
}
