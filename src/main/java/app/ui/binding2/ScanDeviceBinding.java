package app.ui.binding2;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding with no variables: j1 ignores its input and V0 only clears the flags, so no view is
 * updated from a model.
 */
public final class ScanDeviceBinding extends AddDeviceBaseBinding {
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
  static {
    VIEW_INDEX_MAP.put(R.ViewIds.scanIcon, 1);
    VIEW_INDEX_MAP.put(R.ViewIds.scanTvView, 2);
    VIEW_INDEX_MAP.put(R.ViewIds.scanGuide, 3);
    VIEW_INDEX_MAP.put(R.ViewIds.bleDeviceList, 4);
    VIEW_INDEX_MAP.put(R.ViewIds.failLayout, 5);
    VIEW_INDEX_MAP.put(R.ViewIds.buttonAddDeviceReTry, 6);
    VIEW_INDEX_MAP.put(R.ViewIds.skipAdd, 7);
  }
  /**
   * Starts as -1, with every bit set. The constructor's a1 call replaces it with 1, so Y0 stays
   * true until V0 runs.
   */
  public long mDirtyFlags = -1;
  public ScanDeviceBinding(View root) {
    // Size 8 is the highest index in VIEW_INDEX_MAP (7, skipAdd) plus slot 0, which the
    // constructor casts to NestedScrollView.
    this(root, k_2.c1(root, 8, null, VIEW_INDEX_MAP));
  }
  private ScanDeviceBinding(View root, Object[] bindings) {
    // These indices are positional: 4 bleDeviceList, 6 buttonAddDeviceReTry, 5 failLayout, 3
    // scanGuide, 7 skipAdd. Change them together with the map.
    super(null, root, ((RecyclerView)bindings[4]), ((AIButton)bindings[6]), ((LinearLayout)bindings[5]), ((ConstraintLayout)bindings[3]), ((TextView)bindings[7]));
    final LottieAnimationView scanIcon = (LottieAnimationView) bindings[1];
    final LinearLayout scanTvView = (LinearLayout) bindings[2];
    ((NestedScrollView) bindings[0]).setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    a1();
  }
  @Override
  public final void V0() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean Y0() {
    synchronized(this) {
      {
        return mDirtyFlags != 0;
      }
    }
  }
  @Override
  public final boolean d1(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }
  @Override
  public final void a1() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    f1();
  }
  @Override
  public final boolean j1(int variableId, BaseViewModel variable) {
      return true;
  }
}
