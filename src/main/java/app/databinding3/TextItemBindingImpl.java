/*
 * Completes TextItemBinding for a caller that already holds the TextView, and the constructor
 * forwards the views unchanged. Since it neither tags the root nor calls invalidateAll, dirtyFlags
 * stays 0 and no pass is scheduled until invalidateAll runs.
 */
package app.databinding3;


import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class TextItemBindingImpl extends TextItemBinding {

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
    return true;
  }

  public TextItemBindingImpl(
          Object _bindingComponent,
          View _root,
          TextView textView) {
    super(_bindingComponent, _root, textView);
  }
}
