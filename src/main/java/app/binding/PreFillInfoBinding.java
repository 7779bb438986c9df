package app.binding;

import ai.braw.aicall.ui.pre_info.AICallPreFillInfoViewModel;
import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.k_2;

import com.aiphone.secondphonenumber.R;

/**
 * Binds the pre-fill info layout. It accepts the AICallPreFillInfoViewModel under variable id 23
 * but keeps no reference to it, so nothing is bound from the model.
 */
public final class PreFillInfoBinding extends PreFillInfoBaseBinding {
   // Maps view ids to their index in the bound views array
   public static final SparseIntArray viewIdMap;
   // Bindings that still have to be applied
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(R.ViewIds.close, 1);
      viewIdMap.put(R.ViewIds.skip, 2);
      viewIdMap.put(R.ViewIds.title, 3);
      viewIdMap.put(R.ViewIds.llTips, 4);
      viewIdMap.put(R.ViewIds.tipsTitle, 5);
      viewIdMap.put(R.ViewIds.tipsSubTitle, 6);
      viewIdMap.put(R.ViewIds.llContent, 7);
      viewIdMap.put(R.ViewIds.organizationName, 8);
      viewIdMap.put(R.ViewIds.contentRoot, 9);
      viewIdMap.put(R.ViewIds.btnConfirm, 10);
   }

   public PreFillInfoBinding(View view) {
      // 11 slots: viewIdMap uses 1 to 10 and slot 0 becomes rootLayout. Slot 8, organizationName,
      // is filled but never passed on.
      this(view, k_2.c1(view, 11, null, viewIdMap));
   }

   private PreFillInfoBinding(View view, Object[] boundViews) {
      // Indices must match viewIdMap. For example, 2 is the skip id and becomes skipButton, and 9
      // becomes contentRoot.
      super((Object)null, view, (AIButton)boundViews[10], (ImageView)boundViews[1], (LinearLayout)boundViews[9], (LinearLayout)boundViews[7], (LinearLayout)boundViews[4], (RelativeLayout)boundViews[0], (TextView)boundViews[2], (TextView)boundViews[6], (TextView)boundViews[5], (TextView)boundViews[3]);
      // -1 marks every bit dirty until a1 below sets the flags to 2.
      this.dirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
      view.setTag(R.ViewIds.dataBinding, this);
      this.a1();
   }

   @Override
   public final void V0() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean Y0() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void a1() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }
      this.f1();
   }

   @Override
   public final boolean d1(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean j1(int variableId, BaseViewModel variable) {
      boolean handled;
      // No flag bit is set here, so passing the model never makes Y0 report pending bindings.
      if (23 == variableId) {
         AICallPreFillInfoViewModel viewModel = (AICallPreFillInfoViewModel)variable;
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
