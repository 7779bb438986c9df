package app.databinding3;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class TopicManagerBindingImpl extends TopicManagerBinding {

  public static final SparseIntArray idIndexMap;

  static {
    // Slots read by the private constructor; slot 0 is the root ConstraintLayout, hence the array
    // size 3.
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.ViewIds.tv_topic_manager, 1);
    idIndexMap.put(R.ViewIds.recyclerView, 2);
  }

  public long dirtyFlags;

  public TopicManagerBindingImpl(
      @NonNull View view) {
    this(view, androidx.databinding.k_2.c1(view, 3, null, idIndexMap));
  }

  private TopicManagerBindingImpl(
      @NonNull View view, @NonNull Object[] bindings) {
    // The RecyclerView comes from slot 2 and the text view from slot 1, matching the base
    // constructor's order, not slot order.
    super(null, view, ((RecyclerView) bindings[2]), ((TextView) bindings[1]));
    dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.ViewIds.dataBinding, this);
    // Leaves dirtyFlags at 1, so one full pass is pending.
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
