/*
 * Binds one prompt row. Each setter stores its value, sets its dirty bit and requests a rebind,
 * and executeBindings later applies whatever is dirty to the icon and text views. Bit 8 matches
 * every branch, so the first pass after construction sets the click listener, the icon visibility
 * and the text together. The binding itself is the PromptBindingCallback given to its click
 * listener.
 */
package app.databinding3;

import ai.braw.libchatinput.aireply.common.model.PromptData;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.click.ActionClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.PromptBindingCallback;

import com.aiphone.secondphonenumber.R;

import aireply.ui.TopicAdapterRef;

public final class PromptItemBindingImpl extends PromptItemBinding implements PromptBindingCallback {

  // 位 1: promptData，2: mode，4: viewModel，8: 全部刷新
  public long dirtyFlags;

  public final ActionClickListener mCallback0;

  public PromptItemBindingImpl(@NonNull View view) {
    // With no id map, slots 1 and 2 are filled from the views' binding tags, which the constructor
    // then clears.
    this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, null));
  }

  private PromptItemBindingImpl(@NonNull View view, @NonNull Object[] bindings) {
    super(view, ((ImageView) bindings[2]), ((TextView) bindings[1]), null);
    dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    iconView.setTag(null);
    textView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Set before invalidateAll() so the bit-8 pass it flags has a listener to attach.
    mCallback0 = new ActionClickListener(1, 2, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsCopy;
    synchronized (this) {
      // Copy and clear under the lock, so a setter racing this pass sets bits for the next pass
      // rather than being lost.
      dirtyFlagsCopy = dirtyFlags;
      dirtyFlags = 0L;
    }
    PromptData promptData = mPromptData;
    int mode = mMode;
    String aiName = (dirtyFlagsCopy & 9L) != 0L && promptData != null ? promptData.getAiName() : null;
    long modeFlags = dirtyFlagsCopy & 0xaL;
    int iconVisibility = 0;
    // Mask 0xa is bit 2 or bit 8. For example, setMode(0) gives 2 & 0xa = 2, so the icon becomes
    // GONE; setMode(3) leaves iconVisibility at 0, which is View.VISIBLE.
    if (modeFlags != 0L) {
      boolean modeIsZero = mode == 0;
      if (modeFlags != 0L) {
        dirtyFlagsCopy |= modeIsZero ? 32L : 16L;
      }
      // mode 为 0 时隐藏图标
      if (modeIsZero) {
        iconVisibility = View.GONE;
      }
    }
    if ((dirtyFlagsCopy & 0xaL) != 0L) {
      iconView.setVisibility(iconVisibility);
    }
    if ((dirtyFlagsCopy & 8L) != 0L) {
      iconView.setOnClickListener(mCallback0);
    }
    // Mask 9 is bit 1 or bit 8, so a mode-only change leaves the text alone and a view-model-only
    // change (bit 4) touches no view.
    if ((dirtyFlagsCopy & 9L) != 0L) {
      TextViewBindingAdapter.setText(textView, aiName);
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
      // Assigns rather than ORs, because bit 8 lies in every mask used in executeBindings and so
      // stands for bits 1, 2 and 4.
      dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // These ids match the ones each setter passes to notifyPropertyChanged; any other id returns
    // false.
    if (10 == variableId) {
      setPromptData((PromptData) (Object) variable);
    } else if (21 == variableId) {
      setMode((Integer) (Object) variable);
    } else {
      if (14 != variableId) {
        return false;
      }
      setViewModel((TopicAdapterRef) (Object) variable);
    }
    return true;
  }

  @Override
  public void setPromptData(@Nullable PromptData promptData) {
    mPromptData = promptData;
    synchronized (this) {
      // Bits accumulate until the next pass; for example, setPromptData then setMode leaves 3,
      // which one executeBindings applies.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable TopicAdapterRef viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }

  @Override
  public void setMode(int mode) {
    mMode = mode;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(21);
    requestRebind();
  }
}
