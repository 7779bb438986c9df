/*
 * Binds the confirm dialog layout. It looks up the views once and keeps the confirm text view in
 * the base class. Nothing is bound by expression, so each rebind pass only clears the dirty flag.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class ConfirmDialogBindingImpl extends SingleTextBindingBase {
   /**
    * Maps layout ids to slots in the bindings array. Slot 0 is not listed because it holds the
    * root ConstraintLayout.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEWS_WITH_IDS.put(R.id.tv_title, 1);
      VIEWS_WITH_IDS.put(R.id.tv_content, 2);
      VIEWS_WITH_IDS.put(R.id.bottomLl, 3);
      VIEWS_WITH_IDS.put(R.id.tv_confirm, 4);
   }

   public ConfirmDialogBindingImpl(View root) {
      // Five slots hold the root plus the four mapped views.
      this(root, ViewDataBinding.mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
   }

   private ConfirmDialogBindingImpl(View root, Object[] bindings) {
      super(null, root, (TextView)bindings[4]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Schedules the first pass. invalidateAll sets the flag to 1, so hasPendingBindings reports
      // true until executeBindings clears it.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object model) {
      return true;
   }
}
