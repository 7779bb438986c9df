/*
 * Finds the title bar and the list in an inflated root through mapBindings and idIndexMap, passes
 * them to ListTitleBarBinding, and tags the root with this binding. Unlike the other roots cast in
 * these bindings, the root in slot 0 is a LinearLayout. No view is bound to data, so dirtyFlags is
 * the only state and a binding pass just clears it.
 */
package app.databinding3;

import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class ListTitleBarBindingImpl extends ListTitleBarBinding {

  public static final SparseIntArray idIndexMap;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.title_bar, 1);
    idIndexMap.put(R.id.recyclerView, 2);
  }

  public long dirtyFlags;

  public ListTitleBarBindingImpl(
      @NonNull View view) {
    this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, idIndexMap));
  }

  private ListTitleBarBindingImpl(
      @NonNull View view, @NonNull Object[] bindings) {
    // Slot 2 (recyclerView) comes first because the superclass takes the list before the title
    // bar, which is in slot 1.
    super(null, view, ((RecyclerView) bindings[2]), ((AITitleBar) bindings[1]));
    dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
