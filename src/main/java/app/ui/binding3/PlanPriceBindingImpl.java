package app.ui.binding3;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class PlanPriceBindingImpl extends PlanPriceBinding2 {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.ViewIds.plan_txt, 1);
      sViewsWithIds.put(R.ViewIds.tvDiscount, 2);
      sViewsWithIds.put(R.ViewIds.price_txt, 3);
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
    * Clears every flag under the lock. Y0 then returns false until a1 sets a bit again.
    */
   @Override
   public final void V0() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   /**
    * Takes views the caller already holds. a1 is not called here, so mDirtyFlags stays 0 and Y0
    * returns false until a1 runs.
    */
   public PlanPriceBindingImpl(Object _bindingComponent, View root,  LinearLayout containerLayout, TextView titleText, TextView priceText, TextView descText) {
      super(_bindingComponent, root, containerLayout, titleText, priceText, descText);
   }
}
