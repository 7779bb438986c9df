/*
 * Binds a help layout with a button and a title text to a DialogCallback option, which setVariable
 * takes under id 2. A full rebind attaches a listener with id 1 to the button and one with id 2 to
 * the title. onItemClick turns id 1 into onProgress(0) and id 2 into onResult(0). The tick, help
 * text and image views are cast during construction and held only in locals.
 */
package app.binding2;

import ai.braw.common.widget.AIButton;
import app.click.ClickCallbackListener;
import app.dialog.DialogCallback;
import app.click.ActionClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class HelpTickBinding extends ButtonTextBinding implements ClickCallbackListener {
  /**
   * Fills slots 3 to 11 of the 12-slot mapped array; slot 0 is the root, and 1 and 2 are the
   * button and title, found by their binding tags.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view0, 3);
    sViewsWithIds.put(R.id.tick0, 4);
    sViewsWithIds.put(R.id.view1, 5);
    sViewsWithIds.put(R.id.tvHelp1, 6);
    sViewsWithIds.put(R.id.tick1, 7);
    sViewsWithIds.put(R.id.view2, 8);
    sViewsWithIds.put(R.id.tvHelp2, 9);
    sViewsWithIds.put(R.id.tick2, 10);
    sViewsWithIds.put(R.id.linearLayout2, 11);
  }

  public final ActionClickListener mClickCallback1;
  public final ActionClickListener mClickCallback2;

  /**
   * Bit 0x1 means option set and 0x2 full rebind; all bits stay set until the constructor's
   * invalidateAll stores 0x2.
   */
  public long mDirtyFlags = -1L;

  public HelpTickBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
  }

  private HelpTickBinding(final View root, final Object[] bindings) {
    // Slot 1 becomes the button and slot 2 the title view.
    super(null, root, (AIButton) bindings[1], (TextView) bindings[2]);
    final LinearLayout linearLayout2 = (LinearLayout) bindings[11];
    final TextView tick0 = (TextView) bindings[4];
    final TextView tick1 = (TextView) bindings[7];
    final TextView tick2 = (TextView) bindings[10];
    final TextView tvHelp1 = (TextView) bindings[6];
    final TextView tvHelp2 = (TextView) bindings[9];
    final ImageView view0 = (ImageView) bindings[3];
    final ImageView view1 = (ImageView) bindings[5];
    final ImageView view2 = (ImageView) bindings[8];
    this.button.setTag(null);
    this.titleView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Id 2, attached to the title view; onItemClick case 2 calls onResult.
    mClickCallback1 = new ActionClickListener(2, 1, this);
    // Id 1, attached to the button; onItemClick case 1 calls onProgress.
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
    if (2 == variableId) {
      // A value that is not a DialogCallback throws ClassCastException here; null is stored and
      // makes both clicks do nothing.
      mOption = (DialogCallback) (Object) variable;
      synchronized(this) {
        // Bit 0x1 is in no mask executeBindings tests: the option is read only when a click
        // arrives.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full rebind bit sets the listeners; they stay valid across option changes.
    if ((dirtyFlags & 0x2L) != 0) {
      this.button.setOnClickListener(mClickCallback2);
      this.titleView.setOnClickListener(mClickCallback1);
    }
  }

  @Override
  public final void onItemClick(final int callbackId) {
    // A null option ignores the click, and ids other than 1 and 2 fall through without effect.
    switch(callbackId) {
      case 1: {
        final DialogCallback option = mOption;
        if (option != null) {
          option.onProgress(0);
        }
        break;
      }
      case 2: {
        final DialogCallback option = mOption;
        if (option != null) {
          option.onResult(0);
        }
        break;
      }
    }
  }
}
