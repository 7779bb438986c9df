/*
 * Binds a layout of an image button and two text views under a ConstraintLayout root, handing them
 * to ImageTitleBaseBinding. Construction maps the root's view tree into a four-slot array, passes
 * slots 1 to 3 to the base, tags the root and calls invalidateAll. From then on a dirty flag
 * records whether a rebind is pending, and executeBindings only clears it.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageTitleBaseBinding;

import com.aiphone.secondphonenumber.R;

public final class PlanButtonBindingImpl extends ImageTitleBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.img_btn, 1);
      sViewsWithIds.put(R.id.plan_txt, 2);
      sViewsWithIds.put(R.id.price_txt, 3);
   }

   public PlanButtonBindingImpl(View root) {
      // collects the layout's views, indexed as in sViewsWithIds
      this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
   }

   private PlanButtonBindingImpl(View root, Object[] bindings) {
      // Slot 1 (img_btn) is cast to ImageButton and then passed as a plain View. Slot 2 is
      // plan_txt, slot 3 is price_txt, and the last argument is null.
      super(root, (View)(ImageButton)bindings[1], (TextView)bindings[2], (TextView)bindings[3], (Object)null);
      // Every bit is set until invalidateAll below narrows the flag to 1, so hasPendingBindings
      // reports true throughout construction.
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int localFieldId, Object baseViewModel) {
      // Stores nothing and returns true for every id it is given.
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
         this.mDirtyFlags = 0L;
      }
   }
}
