/*
 * Variable-free binding for the create-number row. The constructor takes the root layout and the
 * add icon directly and forwards them to the base. It keeps one dirty bit, set by invalidateAll
 * and cleared by executeBindings, so hasPendingBindings is true only between those two calls.
 */
package app.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class CreateNumberBinding extends LayoutCreateNewNumberBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    final SparseIntArray viewIdValues = new SparseIntArray();
    sViewsWithIds = viewIdValues;
    // The ID table assigns slots 1 to 4 to the add icon, the tv_create_num view, and the arrow and
    // diamond images.
    viewIdValues.put(R.id.img_add, 1);
    viewIdValues.put(R.id.tv_create_num, 2);
    viewIdValues.put(R.id.img_arrow, 3);
    viewIdValues.put(R.id.img_diamond, 4);
  }

  public CreateNumberBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, ImageView imgAdd) {
    super(_bindingComponent, _root, clRoot, imgAdd);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any ID without storing anything, so every variable set on this binding is
    // reported as accepted.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
