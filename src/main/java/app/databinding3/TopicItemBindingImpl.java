/*
 * Completes TopicItemBinding from views the caller passes in, forwarding them unchanged without
 * tagging the root. dirtyFlags starts at 0, so hasPendingBindings is false until invalidateAll
 * sets bit 1 and requests a rebind. That pass only clears the flag again.
 */
package app.databinding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class TopicItemBindingImpl extends TopicItemBinding {

  public static final SparseIntArray idIndexMap;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.tv_topic, 1);
  }

  public long dirtyFlags;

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
    // Accepts every variable id and keeps none, so no value set here reaches topicView.
    return true;
  }

  public TopicItemBindingImpl(Object _bindingComponent, View _root, ConstraintLayout layout, TextView topicView) {
    super(_bindingComponent, _root, layout, topicView);
  }
}
