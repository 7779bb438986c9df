/*
 * Binds a status row to a Boolean flag and a String text. setFlag and setText store the value, set
 * bit 0x1 or 0x2 and request a rebind. executeBindings then writes the text into the TextView and
 * sets the ImageView's visibility from the flag. With no id map, mapBindings finds the root and
 * the two views only through their binding tags.
 */
package app.binding2;

import app.binding.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class StatusBinding extends BooleanTextBinding {
  // 0x1: flag set, 0x2: text set, 0x4: full rebind
  public long mDirtyFlags = -1L;

  public final TextView mboundView1;
  public final ImageView mboundView2;

  public StatusBinding(final View root) {
    // Passes null for the id map because all three slots are views found by their binding tags.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
  }

  private StatusBinding(final View root, final Object[] bindings) {
    super(null, 0, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x4 lies in both masks of executeBindings (0x5 and 0x6), so a full rebind reapplies both
      // text and flag.
      mDirtyFlags = 0x4L;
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
    // Id 3 is the flag and 19 the text, the same ids the setters pass to notifyPropertyChanged;
    // any other id returns false.
    if (3 == variableId) {
      setFlag((java.lang.Boolean) (Object) variable);
    }
    else {
      if (19 != variableId) {
        return false;
      }
      setText((java.lang.String) (Object) variable);
    }
    return true;
  }

  @Override
  public final void setFlag(final Boolean Flag) {
    mFlag = Flag;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void setText(final String Text) {
    mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reads and clears the bits under the lock, so a setter running during the pass marks the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final java.lang.Boolean flag = mFlag;
    final java.lang.String text = mText;
    // 0x5 means flag set or full rebind.
    final long flagDirtyFlags = 0x5L & dirtyFlags;
    // safeUnbox turns a null flag into false. Example: a full rebind with mFlag never set gives
    // visible false. When neither bit is set the value goes unused, because the image is not
    // touched.
    final boolean visible = flagDirtyFlags != 0 ? ViewDataBinding.safeUnbox(flag) : false;
    // 0x6 means text set or full rebind, so setting only the flag leaves the text as it was.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, text);
    }
    if (flagDirtyFlags != 0) {
      BindingAdapters.setVisible(this.mboundView2, visible);
    }
  }
}
