/*
 * Binds the history screen's root view: mapBindings places the title bar, history list and empty
 * view into numbered slots, and the constructor passes the list and empty view up to
 * ListBaseBinding2. The flag methods only track whether a rebind is pending, because this layout
 * has no variables.
 */
package app.ui.binding2;

import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class HistoryBinding extends ListBaseBinding2 {
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
  static {
    // Slot numbers index the array from mapBindings; slot 0 is the root LinearLayout.
    VIEW_INDEX_MAP.put(R.id.title_bar, 1);
    VIEW_INDEX_MAP.put(R.id.historyRecycler, 2);
    VIEW_INDEX_MAP.put(R.id.emptyView, 3);
  }
  public long mDirtyFlags = -1;
  public HistoryBinding(View root) {
    // Four slots: the root and the three mapped ids.
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_INDEX_MAP));
  }
  private HistoryBinding(View root, Object[] bindings) {
    // Slot 3 (emptyView) is passed before slot 2 (historyRecycler) to match the base constructor's
    // parameter order.
    super(null, root, ((LinearLayout)bindings[3]), ((RecyclerView)bindings[2]));
    // The title bar is found but kept only in this local, so callers cannot reach it through this
    // binding.
    final AITitleBar titleBar = (AITitleBar) bindings[1];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves a pending bind: mDirtyFlags goes from -1 to 1 until executeBindings clears it.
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
