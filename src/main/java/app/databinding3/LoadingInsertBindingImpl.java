/*
 * Builds the loading-insert binding from an inflated root. mapBindings fills six slots, one for
 * each id in idIndexMap plus the root at slot 0, and the private constructor reorders them into
 * the superclass's parameter list. The root's tag is cleared, the root is tagged with this
 * binding, and invalidateAll queues a pass that only resets dirtyFlags.
 */
package app.databinding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;
import com.airbnb.lottie.LottieAnimationView;

public final class LoadingInsertBindingImpl extends LoadingInsertBinding {

  public static final SparseIntArray idIndexMap;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.tv_title, 1);
    idIndexMap.put(R.id.tv_content, 2);
    idIndexMap.put(R.id.lottie_ai_loading_view, 3);
    idIndexMap.put(R.id.tv_insert, 4);
    idIndexMap.put(R.id.tv_switch, 5);
  }

  public long dirtyFlags;

  public LoadingInsertBindingImpl(
      @NonNull View view) {
    this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, idIndexMap));
  }

  private LoadingInsertBindingImpl(
      @NonNull View view, @NonNull Object[] bindings) {
    // Slot 3 goes to animationView, 2 to contentView, 4 to insertView, 5 to switchView and 1 to
    // titleView.
    super(null, view, ((LottieAnimationView) bindings[3]), ((TextView) bindings[2]),
        ((TextView) bindings[4]), ((TextView) bindings[5]), ((TextView) bindings[1]));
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
    // No observable fields are registered, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
