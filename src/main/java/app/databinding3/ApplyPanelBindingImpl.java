/*
 * Builds the layout_ai_reply_ask binding from an already inflated root. mapBindings fills a 7-slot
 * array using the ids in idIndexMap, and the private constructor casts those slots into the
 * superclass fields. It then tags the root with this binding and requests a pass. No view takes a
 * bound value, so executeBindings only clears dirtyFlags, and setVariable accepts any variable
 * without storing it.
 */
package app.databinding3;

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
    // Ids map to slots 1 to 6; slot 0 is left for the root, which the constructor reads as a
    // ConstraintLayout.
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.imageView, 1);
    idIndexMap.put(R.id.sv_content, 2);
    idIndexMap.put(R.id.tv_content, 3);
    idIndexMap.put(R.id.lottie_ai_loading_view, 4);
    idIndexMap.put(R.id.btn_apply, 5);
    idIndexMap.put(R.id.iv_loading, 6);
  }

  public long dirtyFlags;

  public ApplyPanelBindingImpl(
      @NonNull View view) {
    this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 7, null, idIndexMap));
  }

  private ApplyPanelBindingImpl(
      @NonNull View view, @NonNull Object[] bindings) {
    // Slots are reordered to the superclass's parameter order; for example, slot 5 (btn_apply)
    // becomes applyButton and slot 6 (iv_loading) becomes iconView.
    super(null, view, ((AIButton) bindings[5]), ((ImageView) bindings[6]), ((LottieAnimationView) bindings[4]), ((ScrollView) bindings[2]), ((TextView) bindings[3]));
    dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the root view be resolved back to this binding.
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
