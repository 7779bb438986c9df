/*
 * Wires the arrow and title views to an inflated root. mapBindings fills three slots using
 * idIndexMap, and slot 1 (tv_title) and slot 2 (iv_arrow) go to titleView and arrowView. The root
 * is then tagged with this binding. dirtyFlags is the only state, and executeBindings just clears
 * it because no view takes a bound value.
 */
package app.databinding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class ArrowItemBindingImpl extends ArrowItemBinding {

  public static final SparseIntArray idIndexMap;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.tv_title, 1);
    idIndexMap.put(R.id.iv_arrow, 2);
  }

  public long dirtyFlags;

  public ArrowItemBindingImpl(
      @NonNull View view) {
    this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, idIndexMap));
  }

  private ArrowItemBindingImpl(
      @NonNull View view, @NonNull Object[] bindings) {
    // Passes null as the binding component, last to match ArrowItemBinding's parameter order.
    super(view, ((ImageView) bindings[2]), ((TextView) bindings[1]), null);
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

  /**
   * Sets bit 1 under the lock and then requests a rebind, so hasPendingBindings reports true until
   * that pass clears the flag.
   */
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
