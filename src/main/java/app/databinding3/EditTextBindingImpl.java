/*
 * Binds the input layout. mapBindings fills four slots from idIndexMap, but only slot 2 (edt_ask)
 * reaches the superclass, as editText. The views in slots 1 and 3 (iv_btn_back, iv_btn_submit) are
 * located but no field keeps them. The root ConstraintLayout's tag is cleared, and the root is
 * tagged with this binding under R.id.dataBinding.
 */
package app.databinding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class EditTextBindingImpl extends EditTextBinding {

  public static final SparseIntArray idIndexMap;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.iv_btn_back, 1);
    idIndexMap.put(R.id.edt_ask, 2);
    idIndexMap.put(R.id.iv_btn_submit, 3);
  }

  public long dirtyFlags;

  public EditTextBindingImpl(@NonNull View view) {
    // The count 4 sizes the array: slot 0 for the root plus the three mapped ids.
    this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, idIndexMap));
  }

  private EditTextBindingImpl(@NonNull View view, @NonNull Object[] bindings) {
    super(null, view, ((EditText) bindings[2]));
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
    // Read under the same lock as the writers, so a flag set on another thread is seen here.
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
