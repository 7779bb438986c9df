package app.binding;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class DialogListBinding extends ListDialogBaseBinding {
   // Maps view ids to their index in the bound views array
   public static final SparseIntArray viewIdMap;
   // Bindings that still have to be applied
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(R.ViewIds.dialogInfo, 1);
      viewIdMap.put(R.ViewIds.textView, 2);
      viewIdMap.put(R.ViewIds.textView2, 3);
      viewIdMap.put(R.ViewIds.recyclerView, 4);
      viewIdMap.put(R.ViewIds.loading, 5);
   }

   public DialogListBinding(View view) {
      // 6 slots: the highest map index is 5, and slot 0 holds a LinearLayout that is not listed in
      // the map.
      this(view, k_2.c1(view, 6, null, viewIdMap));
   }

   private DialogListBinding(View view, Object[] boundViews) {
      // Only slots 5 (loading) and 4 (recyclerView) reach the base class. Slots 1 to 3 are
      // resolved but kept nowhere.
      super((Object)null, view, (ImageView)boundViews[5], (RecyclerView)boundViews[4]);
      // -1 marks every bit dirty until a1 below resets the flags to 1.
      this.dirtyFlags = -1L;
      ((LinearLayout)boundViews[0]).setTag((Object)null);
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
         this.dirtyFlags = 1L;
      }
      this.f1();
   }

   @Override
   public final boolean d1(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean j1(int variableId, BaseViewModel variable) {
      return true;
   }
}
