/*
 * Binds the earphone info screen to an EarphoneInfoViewModel. setViewModel and onFieldChange raise
 * bits in mDirtyFlags, and executeBindings takes and clears those bits under a lock, reads the
 * left, case and right battery levels and the loading flag from the view model's LiveData, and
 * updates only the views whose inputs changed. The loading flag sets the alpha and clickability of
 * the controls and chooses between gray icons and level-based icons. Each LiveData is registered
 * under a local id from 0 to 3, so later changes come back through onFieldChange as the matching
 * dirty bit.
 */
package app.ui.binding2;

import app.binding.BindingAdapters;

import ai.braw.aichat.ui.bluetooth.EarphoneInfoViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;


import com.aiphone.secondphonenumber.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class LayoutEarphoneInfoBindingImpl extends EarphoneInfoBinding {
  /**
   * Slots 15 to 26 are views found only by id; slots 1 to 14 are not in this map, and 0 is the
   * root ConstraintLayout.
   */
  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
  static {
    VIEW_INDEX_MAP.put(R.id.titleBarBg, 15);
    VIEW_INDEX_MAP.put(R.id.imgBack, 16);
    VIEW_INDEX_MAP.put(R.id.imgOff, 17);
    VIEW_INDEX_MAP.put(R.id.earphoneName, 18);
    VIEW_INDEX_MAP.put(R.id.bleConnectStatus, 19);
    VIEW_INDEX_MAP.put(R.id.imgConnectIndicator, 20);
    VIEW_INDEX_MAP.put(R.id.earphoneElecBg, 21);
    VIEW_INDEX_MAP.put(R.id.guide_33, 22);
    VIEW_INDEX_MAP.put(R.id.guide_67, 23);
    VIEW_INDEX_MAP.put(R.id.boxAsrBg, 24);
    VIEW_INDEX_MAP.put(R.id.viewEarphoneInfo, 25);
    VIEW_INDEX_MAP.put(R.id.viewSplite, 26);
  }
  /**
   * Bits: 0x1 left level, 0x2 case level, 0x4 right level, 0x8 loading, 0x10 view model replaced,
   * 0x20 full invalidate; 0x40 and 0x80 are set inside executeBindings from the loading value.
   */
  public long mDirtyFlags = -1;
  /**
   * These three text views have no field in the base class but are kept here because
   * executeBindings changes their alpha.
   */
  public final TextView mboundView11;
  public final TextView mboundView13;
  public final TextView mboundView8;
  public LayoutEarphoneInfoBindingImpl(View root) {
    // 27 slots: the root, slots 1 to 14 and the twelve mapped ids.
    this(root, ViewDataBinding.mapBindings(null, root, 27, null, VIEW_INDEX_MAP));
  }
  private LayoutEarphoneInfoBindingImpl(View root, Object[] bindings) {
    super(null, root, ((TextView)bindings[19]), ((ImageView)bindings[16]), ((ImageView)bindings[5]), ((ImageView)bindings[20]), ((ImageView)bindings[1]), ((ImageView)bindings[3]), ((ImageView)bindings[17]), ((ImageView)bindings[7]), ((MaterialSwitch)bindings[9]), ((View)bindings[15]), ((TextView)bindings[10]), ((TextView)bindings[4]), ((TextView)bindings[12]), ((TextView)bindings[14]), ((TextView)bindings[2]), ((TextView)bindings[6]));
    final View boxAsrBg = (View) bindings[24];
    final View earphoneElecBg = (View) bindings[21];
    final TextView earphoneName = (TextView) bindings[18];
    final Guideline guide33 = (Guideline) bindings[22];
    final Guideline guide67 = (Guideline) bindings[23];
    final View viewEarphoneInfo = (View) bindings[25];
    final View viewSplite = (View) bindings[26];
    // Clears the tag on each bound view once its slot is filled.
    this.bluetoothIcon.setTag(null);
    this.ancIcon.setTag(null);
    this.gameIcon.setTag(null);
    this.micIcon.setTag(null);
    this.modeSwitch.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView11 = ((TextView) bindings[11]);
    this.mboundView11.setTag(null);
    this.mboundView13 = ((TextView) bindings[13]);
    this.mboundView13.setTag(null);
    this.mboundView8 = ((TextView) bindings[8]);
    this.mboundView8.setTag(null);
    this.nameText.setTag(null);
    this.modelText.setTag(null);
    this.versionText.setTag(null);
    this.serialText.setTag(null);
    this.statusText.setTag(null);
    this.hintText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets flag 0x20, which matches every mask in executeBindings, so the first pass reads all
    // four LiveData values.
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    // Flags are copied and cleared inside the lock so that a change arriving during the bind sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelLeftEarbudLevelD = null;
    androidx.lifecycle.LiveData viewModelLeftEarbudLevel = null;
    // Holds the alpha for the controls: 1.0 while loading is true, 0.6 otherwise.
    float viewModelLoginProviderAlphaJavaLangObjectNullLoginProviderAlphaViewModelLoginProviderAlpha06f10f0f = 0;
    boolean viewModelLoading = false;
    java.lang.Integer viewModelRightEarbudLevelD = null;
    androidx.lifecycle.LiveData viewModelRightEarbudLevel = null;
    // Despite its name, this holds the unboxed right earbud level.
    int viewModelLoginProviderAlphaJavaLangObjectNull60 = 0;
    int viewModelCaseLevelGE11 = 0;
    java.lang.Integer viewModelCaseLevelD = null;
    androidx.lifecycle.LiveData viewModelCaseLevel1 = null;
    EarphoneInfoViewModel viewModel = this.viewModel;
    java.lang.Boolean viewModelLoadingD = null;
    androidx.lifecycle.LiveData viewModelLoading21 = null;
    int viewModelLeftEarbudLevelDGE11 = 0;

    // 0x3f covers all six input bits; with none of them set, no LiveData is read and no view
    // changes.
    if ((dirtyFlags & 0x3fL) != 0) {



        // 0x39 is left level, loading, view model or invalidate, the inputs to the left earbud
        // icon and its text.
        if ((dirtyFlags & 0x39L) != 0) {
                // A null view model leaves the field null, and null is still passed to k1 and
                // ViewDataBinding.g1 below.
                if (viewModel != null) {
                    // read viewModel.leftEarbudLevel
                    viewModelLeftEarbudLevel = viewModel.getLeftEarbudLevel();
                }
                // Re-registering under id 0 moves the observer to the current LiveData, or drops
                // it when that is null.
                updateLiveDataRegistration(0, viewModelLeftEarbudLevel);


                if (viewModelLeftEarbudLevel != null) {
                    // read viewModel.leftEarbudLevel.getValue()
                    viewModelLeftEarbudLevelD = (java.lang.Integer) viewModelLeftEarbudLevel.getValue();
                }

                // safeUnbox turns a null level into 0, so with loading true a level that is not
                // yet set shows the red icon.
                viewModelLeftEarbudLevelDGE11 = ViewDataBinding.safeUnbox(viewModelLeftEarbudLevelD);
        }
        // 0x3a is case level plus the shared loading, view model and invalidate bits.
        if ((dirtyFlags & 0x3aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.caseLevel
                    viewModelCaseLevel1 = viewModel.getCaseLevel();
                }
                updateLiveDataRegistration(1, viewModelCaseLevel1);


                if (viewModelCaseLevel1 != null) {
                    // read viewModel.caseLevel.getValue()
                    viewModelCaseLevelD = (java.lang.Integer) viewModelCaseLevel1.getValue();
                }

                viewModelCaseLevelGE11 = ViewDataBinding.safeUnbox(viewModelCaseLevelD);
        }
        // 0x3c is right level plus the shared bits.
        if ((dirtyFlags & 0x3cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.rightEarbudLevel
                    viewModelRightEarbudLevel = viewModel.getRightEarbudLevel();
                }
                updateLiveDataRegistration(2, viewModelRightEarbudLevel);


                if (viewModelRightEarbudLevel != null) {
                    // read viewModel.rightEarbudLevel.getValue()
                    viewModelRightEarbudLevelD = (java.lang.Integer) viewModelRightEarbudLevel.getValue();
                }

                viewModelLoginProviderAlphaJavaLangObjectNull60 = ViewDataBinding.safeUnbox(viewModelRightEarbudLevelD);
        }
            // Loading is read on any dirty bit, not just 0x38, because each icon branch below
            // needs its value; for example, a change to only the left level (0x1) still reads
            // loading but skips the alpha block.
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading21 = viewModel.getLoading();
            }
            updateLiveDataRegistration(3, viewModelLoading21);


            if (viewModelLoading21 != null) {
                // read viewModel.loading.getValue()
                viewModelLoadingD = (java.lang.Boolean) viewModelLoading21.getValue();
            }

            viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingD);
        if ((dirtyFlags & 0x38L) != 0) {
            // These branch bits are set but no later mask tests them.
            dirtyFlags |= viewModelLoading ? 0x80L: 0x40L;
                viewModelLoginProviderAlphaJavaLangObjectNullLoginProviderAlphaViewModelLoginProviderAlpha06f10f0f = viewModelLoading ? 1.0f : 0.6f;
        }
    }
    // 0x38 is loading, view model or invalidate, the only inputs to alpha and clickability.
    if ((0x38L & dirtyFlags) != 0) {

        // Only the alpha calls sit behind this ViewDataBinding.SDK_INT check; setClickable below runs either way.
        if (androidx.databinding.ViewDataBinding.SDK_INT >= 11) {
            this.ancIcon.setAlpha(viewModelLoginProviderAlphaJavaLangObjectNullLoginProviderAlphaViewModelLoginProviderAlpha06f10f0f);
            this.modeSwitch.setAlpha(viewModelLoginProviderAlphaJavaLangObjectNullLoginProviderAlphaViewModelLoginProviderAlpha06f10f0f);
            this.mboundView11.setAlpha(viewModelLoginProviderAlphaJavaLangObjectNullLoginProviderAlphaViewModelLoginProviderAlpha06f10f0f);
            this.mboundView13.setAlpha(viewModelLoginProviderAlphaJavaLangObjectNullLoginProviderAlphaViewModelLoginProviderAlpha06f10f0f);
            this.mboundView8.setAlpha(viewModelLoginProviderAlphaJavaLangObjectNullLoginProviderAlphaViewModelLoginProviderAlpha06f10f0f);
            this.nameText.setAlpha(viewModelLoginProviderAlphaJavaLangObjectNullLoginProviderAlphaViewModelLoginProviderAlpha06f10f0f);
            this.versionText.setAlpha(viewModelLoginProviderAlphaJavaLangObjectNullLoginProviderAlphaViewModelLoginProviderAlpha06f10f0f);
            this.serialText.setAlpha(viewModelLoginProviderAlphaJavaLangObjectNullLoginProviderAlphaViewModelLoginProviderAlpha06f10f0f);
        }
            // The mode switch accepts taps only while loading is true.
            this.modeSwitch.setClickable(viewModelLoading);
    }
    // battery levels of 20 or below show the red icon; gray while not loaded
    if ((0x39L & dirtyFlags) != 0) {

            // Level 15 or 20 with loading true gives the red icon, 21 gives normal, and any level
            // with loading false gives gray.
            this.gameIcon.setImageResource(viewModelLoading
                    ? viewModelLeftEarbudLevelDGE11 <= 20 ? R.drawable.icon_left_earphone_red : R.drawable.icon_left_earphone_normal
                    : R.drawable.icon_left_earphone_gray);
            // The status text gets the left level and the loading flag; the case and right blocks
            // follow the same pattern with their own icon and text.
            BindingAdapters.showUnit(this.statusText, viewModelLeftEarbudLevelDGE11, viewModelLoading);
    }
    if ((dirtyFlags & 0x3aL) != 0) {

            this.bluetoothIcon.setImageResource(viewModelLoading
                    ? viewModelCaseLevelGE11 <= 20 ? R.drawable.icon_ble_box_red : R.drawable.icon_ble_box_normal
                    : R.drawable.icon_ble_box_gray);
            BindingAdapters.showUnit(this.modelText, viewModelCaseLevelGE11, viewModelLoading);
    }
    if ((dirtyFlags & 0x3cL) != 0) {

            this.micIcon.setImageResource(viewModelLoading
                    ? viewModelLoginProviderAlphaJavaLangObjectNull60 <= 20 ? R.drawable.icon_earphone_right_red : R.drawable.icon_earphone_right_normal
                    : R.drawable.icon_earphone_right_gray);
            BindingAdapters.showUnit(this.hintText, viewModelLoginProviderAlphaJavaLangObjectNull60, viewModelLoading);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x20 alone; that bit alone still matches every mask, so
        // all values are re-read.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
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
    // Local ids match the registration order in executeBindings: 0 left level, 1 case level, 2
    // right level, 3 loading.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLeftEarbudLevel((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelCaseLevel((androidx.lifecycle.LiveData) object, fieldId);
      case 2 :
        return onChangeViewModelRightEarbudLevel((androidx.lifecycle.LiveData) object, fieldId);
      case 3 :
        return onChangeViewModelLoading((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLeftEarbudLevel(androidx.lifecycle.LiveData ViewModelLeftEarbudLevel, int fieldId) {
    // Only fieldId 0 raises the dirty bit and returns true; any other id returns false and leaves
    // the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCaseLevel(androidx.lifecycle.LiveData ViewModelCaseLevel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRightEarbudLevel(androidx.lifecycle.LiveData ViewModelRightEarbudLevel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
      // 23 is the only variable id accepted. Any other id returns false and leaves viewModel
      // unchanged.
      if (23 == variableId) {
        {
          // The cast throws ClassCastException if the value for id 23 is not an
          // EarphoneInfoViewModel.
          setViewModel(((EarphoneInfoViewModel) variable));
        }
      } else {
        return false;
      }
      return true;
  }
  @Override
  public final void setViewModel(EarphoneInfoViewModel ViewModel) {
    // Assigned before 0x10 is raised; V0 reads viewModel after taking the flags.
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x10 sits in every mask, so a new view model refreshes all views and re-registers all four
      // LiveData.
      mDirtyFlags |= 0x10L;
    }
    // Tells property observers that variable 23 changed before the rebind is scheduled.
    notifyPropertyChanged(23);
    requestRebind();
  }
}
