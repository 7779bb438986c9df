/*
 * Binds one String variable to textView. setText stores the value, sets bit 0x1, notifies property
 * 13 and requests a rebind. executeBindings writes the text when either bit 0x1 or the
 * invalidation bit 0x2 is set.
 */
package app.binding2;


import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextBinding extends TextBaseBinding {
  public long mDirtyFlags;

  public TextBinding(Object _bindingComponent, View _root, TextView textView) {
    super(_bindingComponent, _root, textView);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    final String text = mText;

    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.textView, text);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone satisfies the 0x3 mask, so the current mText, even when null, is written on
      // the next pass.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    switch (variableId) {
      // ID 13 is the text variable, the same ID that setText notifies; any other ID returns false.
      case 13 :
        setText((String) (Object) variable);
      break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void setText(@Nullable String text) {
    this.mText = text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }


}
