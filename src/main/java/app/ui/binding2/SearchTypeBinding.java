package app.ui.binding2;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.k_2;

import app.binding.ImageTitleBaseBinding;

import com.aiphone.secondphonenumber.R;

public final class SearchTypeBinding extends ImageTitleBaseBinding {
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
  static {
    VIEW_INDEX_MAP.put(R.ViewIds.typeName, 1);
    VIEW_INDEX_MAP.put(R.ViewIds.ll_search, 2);
    VIEW_INDEX_MAP.put(R.ViewIds.searchEt, 3);
  }
  public long mDirtyFlags = -1;
  public SearchTypeBinding(View root) {
    // Size 4 is the highest mapped index (3, searchEt) plus slot 0 for the RelativeLayout root.
    this(root, k_2.c1(root, 4, null, VIEW_INDEX_MAP));
  }
  private SearchTypeBinding(View root, Object[] bindings) {
    // Indices follow VIEW_INDEX_MAP: 2 ll_search, 3 searchEt, 1 typeName. A wrong index fails on
    // the cast or binds the wrong view.
    super(null, root, ((LinearLayout)bindings[2]), ((EditText)bindings[3]), ((TextView)bindings[1]));
    ((RelativeLayout) bindings[0]).setTag(null);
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
