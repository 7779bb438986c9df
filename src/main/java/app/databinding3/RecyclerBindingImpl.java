/*
 * Binds a layout whose only view is the root RecyclerView, with no variables or observed fields.
 * The constructor maps that one view, tags the root with this binding and marks it dirty.
 * executeBindings then only clears dirtyFlags, which is read and written under the instance lock.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

/**
 * Binding of layout_smart_reply: the root RecyclerView is its only view (slot 0), with no ids to map.
 */
public final class RecyclerBindingImpl extends RecyclerBinding {

  public long dirtyFlags;

  public RecyclerBindingImpl(@NonNull View view) {
    // A count of 1 yields an array holding only the root, so index 0 is the RecyclerView.
    this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 1, null, null));
  }

  private RecyclerBindingImpl(@NonNull View view, @NonNull Object[] bindings) {
    super(null, view, (RecyclerView) bindings[0]);
    dirtyFlags = -1L;
    recyclerView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Sets dirtyFlags to 1 and schedules a rebind, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // With nothing to bind, executing only marks the binding clean.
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
