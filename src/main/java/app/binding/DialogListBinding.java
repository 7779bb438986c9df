/*
 * Creates the list-dialog binding from an inflated view. mapBindings fills six slots using
 * viewIdMap, and only the loading image and the RecyclerView are passed up to
 * ListDialogBaseBinding. The pending flags are read and written under the binding's own lock and
 * cleared by executeBindings, which applies nothing else.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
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
      ids.put(R.id.dialogInfo, 1);
      viewIdMap.put(R.id.textView, 2);
      viewIdMap.put(R.id.textView2, 3);
      viewIdMap.put(R.id.recyclerView, 4);
      viewIdMap.put(R.id.loading, 5);
   }

   public DialogListBinding(View view) {
      // Slot 0 is not in viewIdMap; the constructor treats it as the LinearLayout whose tag it
      // clears.
      this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdMap));
   }

   private DialogListBinding(View view, Object[] boundViews) {
      // Slot 5 holds R.id.loading and slot 4 holds R.id.recyclerView. Swapping them would make the
      // casts throw ClassCastException at run time.
      super((Object)null, view, (ImageView)boundViews[5], (RecyclerView)boundViews[4]);
      this.dirtyFlags = -1L;
      ((LinearLayout)boundViews[0]).setTag((Object)null);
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
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true for every variable id and stores nothing, so a caller setting a variable gets
      // no error and no effect.
      return true;
   }
}
