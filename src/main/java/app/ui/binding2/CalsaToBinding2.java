package app.ui.binding2;

import ai.braw.aichat.ui.CustomRecyclerView;
import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewRootHolder;
import app.views.ViewFinder;

import com.aiphone.secondphonenumber.R;

public final class CalsaToBinding2 extends CalsaToBaseBinding2 {
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
  static {
    VIEW_INDEX_MAP.put(R.ViewIds.calsaToList, 1);
    VIEW_INDEX_MAP.put(R.ViewIds.fullCalsaTo, 2);
    VIEW_INDEX_MAP.put(R.ViewIds.close, 3);
    VIEW_INDEX_MAP.put(R.ViewIds.indicatorBg, 4);
    VIEW_INDEX_MAP.put(R.ViewIds.viewTransList, 5);
    VIEW_INDEX_MAP.put(R.ViewIds.guideLine, 6);
    VIEW_INDEX_MAP.put(R.ViewIds.transListIcon, 7);
    VIEW_INDEX_MAP.put(R.ViewIds.fullTransIcon, 8);
  }
  public long mDirtyFlags = -1;
  public CalsaToBinding2(View root) {
    // 9 slots: the root at 0 plus indices 1-8 from VIEW_INDEX_MAP.
    this(root, k_2.c1(root, 9, null, VIEW_INDEX_MAP));
  }
  private CalsaToBinding2(View root, Object[] bindings) {
    // Slots 2 and 1 go through bindTranslationPage and bindViewRootHolder, so those superclass
    // fields are null when the slots are null.
    super(null, root, ((ImageView)bindings[3]), CalsaToBinding2.bindTranslationPage(((View)bindings[2])), ((ImageView)bindings[8]), ((View)bindings[4]), CalsaToBinding2.bindViewRootHolder(((View)bindings[1])), ((ImageView)bindings[7]), ((View)bindings[5]));
    final Guideline guideLine = (Guideline) bindings[6];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    a1();
  }
  // Binds the included translation page; a missing required child view is an error.
  static final TranslationPageBinding bindTranslationPage(View view) {
    // A null view yields a null binding rather than an exception; only a present view with a
    // missing child throws.
    if (view == null) {
      return null;
    }
    // Checks run in this order and stop at the first missing child, so the message names only that
    // one id.
    ImageView copy = (ImageView) ViewFinder.findChildViewById(R.ViewIds.copy, view);
    if (copy == null) {
      throw missingView(view, R.ViewIds.copy);
    }
    ImageView copyTrans = (ImageView) ViewFinder.findChildViewById(R.ViewIds.copyTrans, view);
    if (copyTrans == null) {
      throw missingView(view, R.ViewIds.copyTrans);
    }
    // horizontalSplit, both Bg views and both text views are checked for presence but not passed
    // to the binding.
    if ((Guideline) ViewFinder.findChildViewById(R.ViewIds.horizontalSplit, view) == null) {
      throw missingView(view, R.ViewIds.horizontalSplit);
    }
    CustomRecyclerView oriRecycle = (CustomRecyclerView) ViewFinder.findChildViewById(R.ViewIds.oriRecycle, view);
    if (oriRecycle == null) {
      throw missingView(view, R.ViewIds.oriRecycle);
    }
    if (ViewFinder.findChildViewById(R.ViewIds.calsaToOriTxtBg, view) == null) {
      throw missingView(view, R.ViewIds.calsaToOriTxtBg);
    }
    if (ViewFinder.findChildViewById(R.ViewIds.calsaToResultTxtBg, view) == null) {
      throw missingView(view, R.ViewIds.calsaToResultTxtBg);
    }
    ImageView share = (ImageView) ViewFinder.findChildViewById(R.ViewIds.share, view);
    if (share == null) {
      throw missingView(view, R.ViewIds.share);
    }
    ImageView shareTrans = (ImageView) ViewFinder.findChildViewById(R.ViewIds.shareTrans, view);
    if (shareTrans == null) {
      throw missingView(view, R.ViewIds.shareTrans);
    }
    CustomRecyclerView transRecycle = (CustomRecyclerView) ViewFinder.findChildViewById(R.ViewIds.transRecycle, view);
    if (transRecycle == null) {
      throw missingView(view, R.ViewIds.transRecycle);
    }
    if ((TextView) ViewFinder.findChildViewById(R.ViewIds.tvOriTxt, view) == null) {
      throw missingView(view, R.ViewIds.tvOriTxt);
    }
    if ((TextView) ViewFinder.findChildViewById(R.ViewIds.tvTransTxt, view) == null) {
      throw missingView(view, R.ViewIds.tvTransTxt);
    }
    // The cast throws ClassCastException if the included layout's root is not a ConstraintLayout.
    return new TranslationPageBinding((ConstraintLayout) view, copy, copyTrans, oriRecycle, share,
        shareTrans, transRecycle);
  }
  static final ViewRootHolder bindViewRootHolder(View view) {
    if (view == null) {
      return null;
    }
    RecyclerView calsaToList = (RecyclerView) ViewFinder.findChildViewById(R.ViewIds.calsaToList, view);
    if (calsaToList == null) {
      throw missingView(view, R.ViewIds.calsaToList);
    }
    return new ViewRootHolder(3, calsaToList, (ConstraintLayout) view);
  }
  /**
   * getResourceName throws Resources.NotFoundException for an id with no resource, so the
   * NullPointerException is never built in that case.
   */
  private static NullPointerException missingView(View view, int id) {
    String resourceName = view.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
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
