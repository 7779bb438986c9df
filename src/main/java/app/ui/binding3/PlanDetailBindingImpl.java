/*
 * Concrete binding for PlanDetailBinding whose views are supplied by the caller. Its only state is
 * a dirty flag. invalidateAll sets it to 1 and requests a rebind, and hasPendingBindings reports
 * whether it is nonzero. executeBindings clears it without writing to any view, because
 * setVariable keeps nothing and onFieldChange always returns false.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class PlanDetailBindingImpl extends PlanDetailBinding {
   /**
    * Gives five view ids slots 1 to 5; slot 0 is left for the root in the mapping scheme.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.plan_txt, 1);
      sViewsWithIds.put(R.id.tvDiscount, 2);
      sViewsWithIds.put(R.id.tv_price_line, 3);
      sViewsWithIds.put(R.id.price_txt, 4);
      sViewsWithIds.put(R.id.ori_price_txt, 5);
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
      // Clearing under the same lock as hasPendingBindings means a reader sees either the old flag
      // or 0, never a torn value.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   public PlanDetailBindingImpl(Object _bindingComponent, View root,  LinearLayout containerLayout, TextView planText, TextView discountText, TextView priceLineText, TextView priceText, TextView oriPriceText) {
      super(_bindingComponent, root, containerLayout, planText, discountText, priceLineText, priceText, oriPriceText);
   }
}
