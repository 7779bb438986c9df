package app.databinding3;

import ai.braw.common.base.vm.BaseViewModel;
import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ApplyPanelBindingImpl extends ApplyPanelBinding {

  public static final SparseIntArray idIndexMap;

  static {
    // Slot numbers read by the private constructor; slot 0 is the root ConstraintLayout, so the
    // array below needs 7 entries (highest slot 6 plus one).
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.ViewIds.imageView, 1);
    idIndexMap.put(R.ViewIds.sv_content, 2);
    idIndexMap.put(R.ViewIds.tv_content, 3);
    idIndexMap.put(R.ViewIds.lottie_ai_loading_view, 4);
    idIndexMap.put(R.ViewIds.btn_apply, 5);
    idIndexMap.put(R.ViewIds.iv_loading, 6);
  }

  public long dirtyFlags;

  public ApplyPanelBindingImpl(
      @NonNull View view) {
    this(view, androidx.databinding.k_2.c1(view, 7, null, idIndexMap));
  }

  private ApplyPanelBindingImpl(
      @NonNull View view, @NonNull Object[] bindings) {
    // iconView takes slot 6 (iv_loading), not slot 1; the others map button 5, animation 4, scroll
    // 2, content 3.
    super(null, view, ((AIButton) bindings[5]), ((ImageView) bindings[6]), ((LottieAnimationView) bindings[4]), ((ScrollView) bindings[2]), ((TextView) bindings[3]));
    dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.ViewIds.dataBinding, this);
    // Replaces the -1 above with 1, one full pass pending.
    a1();
  }

  @Override
  public final void V0() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean Y0() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final void a1() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    f1();
  }

  @Override
  public final boolean d1(int localFieldId, int fieldId, @Nullable Object object) {
    return false;
  }

  @Override
  public final boolean j1(int variableId, @Nullable BaseViewModel variable) {
    return true;
  }
}
