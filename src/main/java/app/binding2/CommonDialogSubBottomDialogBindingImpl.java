/*
 * Binding for a layout whose only mapped id is customView and which binds no variables or
 * expressions, so executeBindings has nothing to apply and only clears the dirty bits.
 */
package app.binding2;

import app.binding.TextBindingBase;

import android.util.SparseIntArray;
import android.view.View;

import com.aiphone.secondphonenumber.R;

public final class CommonDialogSubBottomDialogBindingImpl extends TextBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.customView, 1);
  }

  /**
   * Left at 0 by construction, since this constructor never calls invalidateAll; it becomes 0x1
   * only when invalidateAll is called. hasPendingBindings is therefore true only between an
   * invalidateAll and the next executeBindings.
   */
  public long mDirtyFlags;

  public CommonDialogSubBottomDialogBindingImpl(final Object bindingComponent, final View root, final Object arg, final View view) {
    super(bindingComponent, root, arg, view);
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
      // Resets the bits under the same lock invalidateAll and hasPendingBindings use.
      mDirtyFlags = 0;
    }
  }
}
