/*
 * Binds the full-photo translation dialog from an inflated root view. The public constructor has
 * mapBindings sort the tree into nine slots by view id, and the private one casts each slot and
 * builds holders for the two included layouts, the translation page and the list wrapper. Each
 * holder builder checks that its required child views exist and throws with the resource name of
 * the first one missing. The dirty-flag methods only record that a bind was requested, because
 * this layout has no variables or observed fields.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.CustomRecyclerView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewRootHolder;
import androidx.viewbinding.ViewBindings;

import com.aiphone.secondphonenumber.R;

public final class DialogFullPhotoTransResultBindingImpl extends DialogFullPhotoTransResultBinding {
  /**
   * Maps each view id to its slot in the array from mapBindings; slot 0 is the root
   * ConstraintLayout, which is not listed here.
   */
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
  static {
    VIEW_INDEX_MAP.put(R.id.calsaToList, 1);
    VIEW_INDEX_MAP.put(R.id.fullCalsaTo, 2);
    VIEW_INDEX_MAP.put(R.id.close, 3);
    VIEW_INDEX_MAP.put(R.id.indicatorBg, 4);
    VIEW_INDEX_MAP.put(R.id.viewTransList, 5);
    VIEW_INDEX_MAP.put(R.id.guideLine, 6);
    VIEW_INDEX_MAP.put(R.id.transListIcon, 7);
    VIEW_INDEX_MAP.put(R.id.fullTransIcon, 8);
  }
  public long mDirtyFlags = -1;
  public DialogFullPhotoTransResultBindingImpl(View root) {
    // Nine slots: the root at 0 plus the eight ids in VIEW_INDEX_MAP.
    this(root, ViewDataBinding.mapBindings(null, root, 9, null, VIEW_INDEX_MAP));
  }
  private DialogFullPhotoTransResultBindingImpl(View root, Object[] bindings) {
    // Slot 2 holds the included page's root and becomes copyShareLayout; slot 1 holds the list
    // wrapper and becomes calsaToList. Both builders return null when their slot is null.
    super(null, root, ((ImageView)bindings[3]), DialogFullPhotoTransResultBindingImpl.bindTranslationPage(((View)bindings[2])), ((ImageView)bindings[8]), ((View)bindings[4]), DialogFullPhotoTransResultBindingImpl.bindViewRootHolder(((View)bindings[1])), ((ImageView)bindings[7]), ((View)bindings[5]));
    // The guideline is only read here and is not kept in a field.
    final Guideline guideLine = (Guideline) bindings[6];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root view so it can be looked up from that view later.
    root.setTag(R.id.dataBinding, this);
    // Sets the dirty flag and requests a rebind, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }
  // Binds the included translation page; a missing required child view is an error.
  static final TranslationPageBinding bindTranslationPage(View view) {
    if (view == null) {
      return null;
    }
    // Checks run in a fixed order and the first missing view ends the bind; for example, with copy
    // present but copyTrans absent, the exception names copyTrans and no later view is looked up.
    ImageView copy = (ImageView) ViewBindings.findChildViewById(view, R.id.copy);
    if (copy == null) {
      throw missingView(view, R.id.copy);
    }
    ImageView copyTrans = (ImageView) ViewBindings.findChildViewById(view, R.id.copyTrans);
    if (copyTrans == null) {
      throw missingView(view, R.id.copyTrans);
    }
    // Presence is required even though the guideline is not passed to the holder; the same holds
    // for the two background views and the two text views below.
    if ((Guideline) ViewBindings.findChildViewById(view, R.id.horizontalSplit) == null) {
      throw missingView(view, R.id.horizontalSplit);
    }
    CustomRecyclerView oriRecycle = (CustomRecyclerView) ViewBindings.findChildViewById(view, R.id.oriRecycle);
    if (oriRecycle == null) {
      throw missingView(view, R.id.oriRecycle);
    }
    if (ViewBindings.findChildViewById(view, R.id.calsaToOriTxtBg) == null) {
      throw missingView(view, R.id.calsaToOriTxtBg);
    }
    if (ViewBindings.findChildViewById(view, R.id.calsaToResultTxtBg) == null) {
      throw missingView(view, R.id.calsaToResultTxtBg);
    }
    ImageView share = (ImageView) ViewBindings.findChildViewById(view, R.id.share);
    if (share == null) {
      throw missingView(view, R.id.share);
    }
    ImageView shareTrans = (ImageView) ViewBindings.findChildViewById(view, R.id.shareTrans);
    if (shareTrans == null) {
      throw missingView(view, R.id.shareTrans);
    }
    CustomRecyclerView transRecycle = (CustomRecyclerView) ViewBindings.findChildViewById(view, R.id.transRecycle);
    if (transRecycle == null) {
      throw missingView(view, R.id.transRecycle);
    }
    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvOriTxt) == null) {
      throw missingView(view, R.id.tvOriTxt);
    }
    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTransTxt) == null) {
      throw missingView(view, R.id.tvTransTxt);
    }
    // The cast assumes the included layout's root is a ConstraintLayout; only six of the eleven
    // checked children go into the holder.
    return new TranslationPageBinding((ConstraintLayout) view, copy, copyTrans, oriRecycle, share,
        shareTrans, transRecycle);
  }
  static final ViewRootHolder bindViewRootHolder(View view) {
    if (view == null) {
      return null;
    }
    // The list is looked up as a child of the slot-1 view, not as that view itself.
    RecyclerView calsaToList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.calsaToList);
    if (calsaToList == null) {
      throw missingView(view, R.id.calsaToList);
    }
    return new ViewRootHolder(3, calsaToList, (ConstraintLayout) view);
  }
  /**
   * Builds but does not throw the exception, so every call site reads "throw missingView(...)".
   * The message ends with the full resource name from getResourceName.
   */
  private static NullPointerException missingView(View view, int id) {
    String resourceName = view.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Nothing to push to views; clearing the flags alone makes hasPendingBindings false.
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
      // Overwrites rather than ORs, since 1 is the only flag value this class uses.
      mDirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
      return true;
  }
}
