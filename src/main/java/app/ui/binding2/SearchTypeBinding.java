/*
 * Binds a search header layout: mapBindings places the type name, search container and search
 * field into slots, and the constructor passes them to ImageTitleBaseBinding. The remaining
 * methods keep a pending-bind flag and do no view updates.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.ImageTitleBaseBinding;

import com.aiphone.secondphonenumber.R;

public final class SearchTypeBinding extends ImageTitleBaseBinding {
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
  static {
    // Slot numbers index the array from mapBindings; slot 0 is the root RelativeLayout.
    VIEW_INDEX_MAP.put(R.id.typeName, 1);
    VIEW_INDEX_MAP.put(R.id.ll_search, 2);
    VIEW_INDEX_MAP.put(R.id.searchEt, 3);
  }
  public long mDirtyFlags = -1;
  public SearchTypeBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_INDEX_MAP));
  }
  private SearchTypeBinding(View root, Object[] bindings) {
    // The base takes the search container (slot 2), the field (slot 3) and the type name (slot 1)
    // in that order.
    super(null, root, ((LinearLayout)bindings[2]), ((EditText)bindings[3]), ((TextView)bindings[1]));
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks a bind as pending and schedules it.
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      {
        // True from construction until executeBindings clears the flag.
        return mDirtyFlags != 0;
      }
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
      return true;
  }
}
