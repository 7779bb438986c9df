/*
 * Concrete binding for ProductItemBinding that receives its root layout, icon and three text views
 * from the caller. The dirty flag is its only state. invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings tests it for nonzero, and executeBindings resets it to 0 without
 * writing to a view. The flag keeps Java's default of 0 until the first invalidateAll.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class ProductItemBindingImpl extends ProductItemBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // Gives four ids slots 1 to 4.
      sViewsWithIds.put(R.id.tv_product_name, 1);
      sViewsWithIds.put(R.id.tv_price, 2);
      sViewsWithIds.put(R.id.tv_price_per_week, 3);
      sViewsWithIds.put(R.id.img_radio, 4);
   }

   @Override
   public final boolean setVariable(int localFieldId, Object baseViewModel) {
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Exactly 1, not a bitmask, is written, so any pending state collapses to a single flag.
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

   public ProductItemBindingImpl(Object _bindingComponent, View root, ConstraintLayout rootLayout, ImageView iconImage, TextView productNameText, TextView priceText, TextView pricePerWeekText) {
      super(_bindingComponent, root, rootLayout, iconImage, productNameText, priceText, pricePerWeekText);
   }
}
