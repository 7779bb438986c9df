/*
 * Binds the pay dialog layout. The constructor maps the layout's view ids into an array, hands the
 * ten views the base class keeps to its constructor, and registers itself on the root view. No
 * expressions are bound, so the dirty flag only records whether a rebind pass is pending.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class PayDialogBindingImpl extends PayDialogBindingBase {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Slots start at 1 because slot 0 is the root ConstraintLayout.
      VIEWS_WITH_IDS.put(R.id.dialogRoot, 1);
      VIEWS_WITH_IDS.put(R.id.hasNet, 2);
      VIEWS_WITH_IDS.put(R.id.payPrice, 3);
      VIEWS_WITH_IDS.put(R.id.upgrade, 4);
      VIEWS_WITH_IDS.put(R.id.cl_txt, 5);
      VIEWS_WITH_IDS.put(R.id.txt_terms, 6);
      VIEWS_WITH_IDS.put(R.id.txt_privacy, 7);
      VIEWS_WITH_IDS.put(R.id.txt_restore, 8);
      VIEWS_WITH_IDS.put(R.id.no_net, 9);
      VIEWS_WITH_IDS.put(R.id.no_net_img, 10);
      VIEWS_WITH_IDS.put(R.id.title_no_net, 11);
      VIEWS_WITH_IDS.put(R.id.subtitle_no_net, 12);
      VIEWS_WITH_IDS.put(R.id.txt_retry, 13);
      VIEWS_WITH_IDS.put(R.id.close_img, 14);
   }

   public PayDialogBindingImpl(View root) {
      // Fifteen slots cover the root and the fourteen mapped ids.
      this(root, ViewDataBinding.mapBindings(null, root, 15, null, VIEWS_WITH_IDS));
   }

   private PayDialogBindingImpl(View root, Object[] bindings) {
      // The casts follow the map above: for example, bindings[14] is close_img and bindings[4] is
      // the upgrade button. cl_txt and the no-network image, title and subtitle (slots 5, 10, 11
      // and 12) are looked up but not kept.
      super(null, root, (AppCompatImageView)bindings[14], (ConstraintLayout)bindings[1], (LinearLayout)bindings[2], (ConstraintLayout)bindings[9], (TextView)bindings[3], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[13], (TextView)bindings[6], (AIButton)bindings[4]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      // Tagging the root with this binding lets the data binding library return the existing
      // binding for this view instead of creating another.
      root.setTag(R.id.dataBinding, this);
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
