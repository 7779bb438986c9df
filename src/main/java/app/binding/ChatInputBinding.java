/*
 * Builds the chat-input binding from an inflated view. ViewDataBinding.mapBindings walks the tree
 * and drops each view whose id is in viewIdMap into its slot. The private constructor then hands
 * the edit text, the empty-state views, the list and the send button to the parent.
 * executeBindings has nothing to apply and only clears the pending flags.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class ChatInputBinding extends EditSearchBinding {
   // Maps view ids to their index in the bound views array
   public static final SparseIntArray viewIdMap;
   // Bindings that still have to be applied
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdMap = ids;
      ids.put(R.id.recyclerView, 1);
      viewIdMap.put(R.id.empty, 2);
      viewIdMap.put(R.id.emptyHint, 3);
      viewIdMap.put(R.id.editText, 4);
      viewIdMap.put(R.id.send, 5);
   }

   public ChatInputBinding(View view) {
      // 6 is the slot count. Slots 1 to 5 come from viewIdMap; slot 0 has no entry and is read as
      // the ConstraintLayout whose tag the constructor clears.
      this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdMap));
   }

   private ChatInputBinding(View view, Object[] boundViews) {
      // Slots are unpacked in the parent's parameter order: 4 (editText), 2 (empty), 3
      // (emptyHint), 1 (recyclerView), 5 (send).
      super((Object)null, view, (EditText)boundViews[4], (ImageView)boundViews[2], (TextView)boundViews[3], (RecyclerView)boundViews[1], (ImageView)boundViews[5]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)boundViews[0]).setTag((Object)null);
      // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it from
      // the view.
      view.setTag(R.id.dataBinding, this);
      // invalidateAll replaces the initial -1 with 1 and requests a rebind, so hasPendingBindings
      // reports true until executeBindings zeroes the flags.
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
      return true;
   }
}
