/*
 * Locates the topic manager text view and the list in an inflated root through mapBindings and
 * idIndexMap, then casts them into TopicManagerBinding. It clears the root ConstraintLayout's tag,
 * tags the root with this binding and queues a pass. No view is bound to data, so that pass only
 * resets dirtyFlags.
 */
package app.databinding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class TopicManagerBindingImpl extends TopicManagerBinding {

  public static final SparseIntArray idIndexMap;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.tv_topic_manager, 1);
    idIndexMap.put(R.id.recyclerView, 2);
  }

  public long dirtyFlags;

  public TopicManagerBindingImpl(
      @NonNull View view) {
    // Three slots: the root at 0, tv_topic_manager at 1 and recyclerView at 2.
    this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, idIndexMap));
  }

  private TopicManagerBindingImpl(
      @NonNull View view, @NonNull Object[] bindings) {
    // Slot 2 comes first because the superclass takes the list before the text view.
    super(null, view, ((RecyclerView) bindings[2]), ((TextView) bindings[1]));
    dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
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
