/*
 * Binds a sign-in layout that has no expressions. The constructor maps six views and passes the
 * sign-in container as the action button, the close image as the icon and the hint text as the
 * label to IconButtonBinding. invalidateAll and executeBindings only set and clear a dirty bit.
 */
package app.binding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class GoogleSignInBinding extends IconButtonBinding {
  /**
   * Fills slots 1 to 5 of the 6-slot mapped array; slot 0 is the root layout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.img_link, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.signInGoogleLl, 4);
    sViewsWithIds.put(R.id.reg_hint, 5);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll resets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public GoogleSignInBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private GoogleSignInBinding(final View root, final Object[] bindings) {
    // The layout must have an AIButton at signInGoogleLl, an ImageView at close and a TextView at
    // reg_hint, or these casts throw ClassCastException.
    super((AIButton) bindings[4], root, (ImageView) bindings[1], (TextView) bindings[5], null);
    final ImageView imgLink = (ImageView) bindings[2];
    final TextView titleView = (TextView) bindings[3];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets bit 0x1 and asks for a rebind; with no expressions the pass only resets the bits.
    invalidateAll();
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
      mDirtyFlags = 0;
    }
  }
}
