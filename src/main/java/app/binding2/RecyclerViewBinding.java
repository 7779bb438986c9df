/*
 * Binds a list layout without expressions. The constructor maps three views and hands the
 * RecyclerView in slot 2 to ListBaseBinding, while the text view in slot 1 goes only into a local.
 * invalidateAll sets a dirty bit that executeBindings simply clears.
 */
package app.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class RecyclerViewBinding extends ListBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Fills slots 1 and 2 of the 3-slot mapped array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll resets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public RecyclerViewBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
  }

  private RecyclerViewBinding(final View root, final Object[] bindings) {
    // The layout must place a RecyclerView at recyclerView and a ConstraintLayout at its root, or
    // these casts throw ClassCastException.
    super(null, root, (RecyclerView) bindings[2]);
    final TextView textView = (TextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
