/*
 * Builds the pre-fill information binding from an inflated view. mapBindings places each id from
 * viewIdMap into an 11-slot array, and the private constructor casts ten of the slots into the
 * base fields. It then tags the view with this binding and invalidates it. setVariable accepts a
 * view-model under id 23 without keeping it, and executeBindings only clears the flags.
 */
package app.binding;

import ai.braw.aicall.ui.pre_info.AICallPreFillInfoViewModel;
import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class PreFillInfoBinding extends PreFillInfoBaseBinding {
   // Maps view ids to their index in the bound views array
   public static final SparseIntArray viewIdMap;
   // Bindings that still have to be applied
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(R.id.close, 1);
      viewIdMap.put(R.id.skip, 2);
      viewIdMap.put(R.id.title, 3);
      viewIdMap.put(R.id.llTips, 4);
      viewIdMap.put(R.id.tipsTitle, 5);
      viewIdMap.put(R.id.tipsSubTitle, 6);
      viewIdMap.put(R.id.llContent, 7);
      viewIdMap.put(R.id.organizationName, 8);
      viewIdMap.put(R.id.contentRoot, 9);
      viewIdMap.put(R.id.btnConfirm, 10);
   }

   public PreFillInfoBinding(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 11, null, viewIdMap));
   }

   private PreFillInfoBinding(View view, Object[] boundViews) {
      // Slot 0, which has no viewIdMap entry, becomes rootLayout, and R.id.skip in slot 2 becomes
      // skipButton. The rest follow the base class's alphabetical parameter order.
      super((Object)null, view, (AIButton)boundViews[10], (ImageView)boundViews[1], (LinearLayout)boundViews[9], (LinearLayout)boundViews[7], (LinearLayout)boundViews[4], (RelativeLayout)boundViews[0], (TextView)boundViews[2], (TextView)boundViews[6], (TextView)boundViews[5], (TextView)boundViews[3]);
      this.dirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // This marks bit 1 (value 2), where the other bindings use 1. executeBindings clears
         // every bit either way.
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (23 == variableId) {
         // The cast throws ClassCastException for a non-null value of another type. A null value
         // passes, and nothing is stored in either case.
         AICallPreFillInfoViewModel viewModel = (AICallPreFillInfoViewModel)variable;
         handled = true;
      } else {
         handled = false;
      }

      // false for any other id tells the caller that this layout has no such variable.
      return handled;
   }
}
