/*
 * Binds the add-device scan layout: mapBindings places its views into eight slots, and the
 * constructor passes the device list, retry button, failure layout, guide layout and skip label up
 * to AddDeviceBaseBinding. The flag methods only note that a rebind was asked for, because the
 * layout has no variables or observed fields.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ScanDeviceBinding extends AddDeviceBaseBinding {
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
  static {
    // Slot numbers index the array from mapBindings; slot 0 is the root NestedScrollView.
    VIEW_INDEX_MAP.put(R.id.scanIcon, 1);
    VIEW_INDEX_MAP.put(R.id.scanTvView, 2);
    VIEW_INDEX_MAP.put(R.id.scanGuide, 3);
    VIEW_INDEX_MAP.put(R.id.bleDeviceList, 4);
    VIEW_INDEX_MAP.put(R.id.failLayout, 5);
    VIEW_INDEX_MAP.put(R.id.buttonAddDeviceReTry, 6);
    VIEW_INDEX_MAP.put(R.id.skipAdd, 7);
  }
  public long mDirtyFlags = -1;
  public ScanDeviceBinding(View root) {
    // Eight slots: the root plus the seven mapped ids.
    this(root, ViewDataBinding.mapBindings(null, root, 8, null, VIEW_INDEX_MAP));
  }
  private ScanDeviceBinding(View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not the slot order: 4, 6, 5, 3, 7.
    super(null, root, ((RecyclerView)bindings[4]), ((AIButton)bindings[6]), ((LinearLayout)bindings[5]), ((ConstraintLayout)bindings[3]), ((TextView)bindings[7]));
    // The animation view and the scan text group stay in locals, so callers cannot reach them
    // through this binding.
    final LottieAnimationView scanIcon = (LottieAnimationView) bindings[1];
    final LinearLayout scanTvView = (LinearLayout) bindings[2];
    ((NestedScrollView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until the first executeBindings.
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
        // No expressions to apply; clearing the flag is the whole bind.
        mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      {
        return mDirtyFlags != 0;
      }
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
      return true;
  }
}
