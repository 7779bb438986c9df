/*
 * Concrete binding for the delete item layout, with no variables. The view-tree constructor maps
 * views by ID, fills deleteView, stores the binding on the root and marks it dirty.
 * executeBindings has nothing to copy and only clears the flag, so hasPendingBindings turns false
 * after the first pass.
 */
package app.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class DeleteItemBinding extends DeleteItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    final SparseIntArray viewIdValues = new SparseIntArray();
    sViewsWithIds = viewIdValues;
    viewIdValues.put(R.id.cl_root, 1);
    viewIdValues.put(R.id.tv_delete, 2);
  }

  public DeleteItemBinding(View _root) {
    // mapBindings fills a 3-slot array. Slot 0 is the root ConstraintLayout and slots 1 and 2 come
    // from the IDs in sViewsWithIds; slot 2 becomes deleteView.
    this(_root, mapBindings(null, _root, 3, null, sViewsWithIds));
  }

  private DeleteItemBinding(View _root, Object[] bindings) {
    super(null, _root,
        (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
}

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any ID without storing anything.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
