/*
 * Implements the scroll container binding from views the caller supplies, with no lookup and no
 * tag set on the root. Because the constructor never calls invalidateAll, dirtyFlags starts at 0
 * and hasPendingBindings is false until invalidateAll runs. A pass then only clears the flag.
 */
package app.databinding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.aiphone.secondphonenumber.R;

public final class ScrollContainerBindingImpl extends ScrollContainerBinding {

  public static final SparseIntArray idIndexMap;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.container, 1);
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
    // Returns true for every id and stores nothing, so a set variable never reaches a view.
    return true;
  }

  public ScrollContainerBindingImpl(Object _bindingComponent, View _root, LinearLayout containerLayout, HorizontalScrollView scrollView) {
    super(_bindingComponent, _root, containerLayout, scrollView);
  }
}
