/*
 * Binds the photo source picker layout, which has no binding expressions. The constructor maps
 * five views and passes the gallery row (slot 3) and the take-photo row (slot 1) to
 * TwoLayoutBinding as its first and second layout. invalidateAll and executeBindings only set and
 * clear a dirty bit.
 */
package app.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class PickPhotoBinding extends TwoLayoutBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Fills slots 1 to 4 of the 5-slot mapped array; slot 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_take_photo, 1);
    sViewsWithIds.put(R.id.btn_take_photo, 2);
    sViewsWithIds.put(R.id.ll_pick_from_gallery, 3);
    sViewsWithIds.put(R.id.btn_pick_from_gallery, 4);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll resets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public PickPhotoBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private PickPhotoBinding(final View root, final Object[] bindings) {
    super(null, root, (LinearLayout) bindings[3], (LinearLayout) bindings[1]);
    // These casts throw if the layout holds another view type at these ids, even though the views
    // go only into locals.
    final TextView btnPickFromGallery = (TextView) bindings[4];
    final TextView btnTakePhoto = (TextView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets bit 0x1 and asks for a rebind; the pass only clears the bit.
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
