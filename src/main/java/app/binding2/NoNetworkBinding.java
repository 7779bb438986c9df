/*
 * Variable-free binding for a product screen that has a no-network state. The view-tree
 * constructor maps eight slots by ID and hands the no-info layout, the product list and the retry
 * view to the base. executeBindings only clears the dirty flag.
 */
package app.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class NoNetworkBinding extends ProductBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    final SparseIntArray viewIdValues = new SparseIntArray();
    sViewsWithIds = viewIdValues;
    viewIdValues.put(R.id.hint, 1);
    viewIdValues.put(R.id.productInfo, 2);
    viewIdValues.put(R.id.noInfo, 3);
    viewIdValues.put(R.id.no_net_img, 4);
    viewIdValues.put(R.id.title_no_net, 5);
    viewIdValues.put(R.id.subtitle_no_net, 6);
    viewIdValues.put(R.id.retry, 7);
  }

  public NoNetworkBinding(View _root) {
    // Slot 0 is the root ConstraintLayout and IDs fill slots 1 to 7. Of these, slot 3 becomes
    // noInfoLayout, slot 2 becomes productInfoList and slot 7 becomes retryButton.
    this(_root, mapBindings(null, _root, 8, null, sViewsWithIds));
  }

  private NoNetworkBinding(View _root, Object[] bindings) {
    super(null, _root, (LinearLayout) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[7]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    // This replaces the initial all-ones flags with 0x1, so hasPendingBindings reports true until
    // the first executeBindings.
    invalidateAll();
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
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
