/*
 * Binds a layout with two AIButtons to a DialogCallback held in boundVariable of the
 * ButtonBaseBinding3 base. The constructor maps 13 views, hands slots 2 and 1 to the base and
 * marks a full rebind. The first executeBindings then attaches a listener with id 2 to firstButton
 * and one with id 1 to secondButton. onItemClick maps id 2 to onProgress(0) and id 1 to
 * onResult(0).
 */
package app.binding2;

import ai.braw.common.widget.AIButton;
import app.click.ClickCallbackListener;
import app.dialog.DialogCallback;
import app.click.ActionClickListener;
import app.ui.binding2.ButtonBaseBinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

/**
 * Two-button picker whose clicks forward to boundVariable. The tick and image views are looked up but
 * not kept.
 */
public final class OptionPickerBinding extends ButtonBaseBinding3 implements ClickCallbackListener {
  /**
   * Fills slots 3 to 12 of the 13-slot mapped array; slot 0 is the root, and 1 and 2 are the
   * buttons, found by their binding tags.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hint2, 3);
    sViewsWithIds.put(R.id.hint, 4);
    sViewsWithIds.put(R.id.view0, 5);
    sViewsWithIds.put(R.id.tick0, 6);
    sViewsWithIds.put(R.id.view1, 7);
    sViewsWithIds.put(R.id.tick1, 8);
    sViewsWithIds.put(R.id.view2, 9);
    sViewsWithIds.put(R.id.tick2, 10);
    sViewsWithIds.put(R.id.view3, 11);
    sViewsWithIds.put(R.id.tick3, 12);
  }

  /**
   * Id 2, set on firstButton; onItemClick case 2 calls onProgress.
   */
  public final ActionClickListener mClickCallback1;
  /**
   * Id 1, set on secondButton; onItemClick case 1 calls onResult.
   */
  public final ActionClickListener mClickCallback2;

  /**
   * Bit 0x1 means variable set and 0x2 full rebind; all bits stay set until the constructor's
   * invalidateAll stores 0x2.
   */
  public long mDirtyFlags = -1L;

  public OptionPickerBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
  }

  private OptionPickerBinding(final View root, final Object[] bindings) {
    // A view of the wrong type in any slot throws ClassCastException here, including the views
    // only held in locals.
    super(null, root, (AIButton) bindings[2], (AIButton) bindings[1]);
    final TextView hintView = (TextView) bindings[4];
    final TextView hint2View = (TextView) bindings[3];
    final TextView tick0 = (TextView) bindings[6];
    final TextView tick1 = (TextView) bindings[8];
    final TextView tick2 = (TextView) bindings[10];
    final TextView tick3 = (TextView) bindings[12];
    final ImageView view0 = (ImageView) bindings[5];
    final ImageView view1 = (ImageView) bindings[7];
    final ImageView view2 = (ImageView) bindings[9];
    final ImageView view3 = (ImageView) bindings[11];
    this.firstButton.setTag(null);
    ((AIButton) this.secondButton).setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    mClickCallback1 = new ActionClickListener(2, 1, this);
    mClickCallback2 = new ActionClickListener(1, 1, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet;
    // Only variable id 2 is accepted. Setting it marks 0x1, which executeBindings does not check;
    // the listeners read boundVariable at click time, so no view update is needed.
    if (2 == variableId) {
      // A value of another type throws ClassCastException; null is stored and silences both
      // buttons.
      boundVariable = (DialogCallback) (Object) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(2);
      requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reads and clears the bits under the lock, so changes during the pass wait for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full rebind bit attaches the listeners, so they are set once per invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
      this.firstButton.setOnClickListener(mClickCallback1);
      ((AIButton) this.secondButton).setOnClickListener(mClickCallback2);
    }
  }

  @Override
  public final void onItemClick(final int callbackId) {
    // Each case reads boundVariable once into a local and skips the call when it is null, so a click
    // before the option is set is ignored.
    switch(callbackId) {
      case 1: {
        final DialogCallback option = (DialogCallback) boundVariable;
        if (option != null) {
          option.onResult(0);
        }
        break;
      }
      case 2: {
        final DialogCallback option = (DialogCallback) boundVariable;
        if (option != null) {
          option.onProgress(0);
        }
        break;
      }
    }
  }
}
