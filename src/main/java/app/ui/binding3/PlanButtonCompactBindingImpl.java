/*
 * Binds a plan button layout through AnimatedStatusBinding. The caller supplies the view group,
 * button view, plan text and price text directly instead of having them mapped from a root. The
 * dirty flag keeps Java's default of 0, so hasPendingBindings is false until invalidateAll sets it
 * to 1 and requests a rebind; executeBindings resets it without touching any view.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.AnimatedStatusBinding;

import com.aiphone.secondphonenumber.R;

public final class PlanButtonCompactBindingImpl extends AnimatedStatusBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.img_btn, 1);
      sViewsWithIds.put(R.id.plan_txt, 2);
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
      // Returning false means no change to an observed object ever marks this binding dirty.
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

   public PlanButtonCompactBindingImpl(Object _bindingComponent, View root, ViewGroup viewGroup, View buttonView, TextView planText, TextView priceText) {
      // Each view goes unchanged and in the same order to AnimatedStatusBinding, which decides how
      // they are kept.
      super(_bindingComponent, root, viewGroup, buttonView, planText, priceText);
   }
}
