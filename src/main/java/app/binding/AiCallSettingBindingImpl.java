/*
 * Binds an AI-call settings screen to an AiCallSettingViewModel by copying five LiveData strings
 * into five TextViews. The view model arrives through setVariable and each LiveData change arrives
 * through onFieldChange. Both paths only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the same lock and re-reads only the
 * affected LiveData. Bits 0x1 to 0x10 track previewTitle, remoteTitleText, remoteLangText,
 * localTitleText and localLangText in that order, 0x20 tracks the view model and 0x40 marks a full
 * invalidation.
 */
package app.binding;

import ai.braw.aicall.ui.AiCallSettingViewModel;
import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.databinding.adapters.TextViewBindingAdapter;
import net.center.blurview.ShapeBlurView;

public final class AiCallSettingBindingImpl extends AiCallSettingBinding  {

    /**
     * Maps view ids to slots in the 21-entry array from mapBindings, and the constructor casts
     * each slot to the view type the base class expects; slots 0 to 5 are not in this map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings is true during construction; invalidateAll
     * at the end of the constructor narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.titleBar, 6);
        viewIdMap.put(R.id.myOriginalVoiceLayout, 7);
        viewIdMap.put(R.id.myVoiceSwitch, 8);
        viewIdMap.put(R.id.otherTtsVoiceLayout, 9);
        viewIdMap.put(R.id.otherTtsVoiceSwitch, 10);
        viewIdMap.put(R.id.otherOriginalVoiceLayout, 11);
        viewIdMap.put(R.id.otherVoiceTitle, 12);
        viewIdMap.put(R.id.otherVoiceSwitch, 13);
        viewIdMap.put(R.id.info, 14);
        viewIdMap.put(R.id.voicePreviewRoot, 15);
        viewIdMap.put(R.id.blurview, 16);
        viewIdMap.put(R.id.dialogContent, 17);
        viewIdMap.put(R.id.voiceContent, 18);
        viewIdMap.put(R.id.otherVoiceBg, 19);
        viewIdMap.put(R.id.tvPreviewVoice, 20);
    }

    public AiCallSettingBindingImpl(View root) {
        // 21 is the slot count, one more than the highest index in viewIdMap.
        this(root, mapBindings(null, root, 21, null, viewIdMap));
    }
    private AiCallSettingBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (ShapeBlurView) bindings[16]
            , (ConstraintLayout) bindings[17]
            , (RecyclerView) bindings[14]
            , (LinearLayout) bindings[7]
            , (MaterialSwitch) bindings[8]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (MaterialSwitch) bindings[10]
            , (MaterialSwitch) bindings[13]
            , (TextView) bindings[12]
            , (AITitleBar) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[15]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.hintText.setTag(null);
        this.remoteText.setTag(null);
        this.callText.setTag(null);
        this.videoText.setTag(null);
        this.creditText.setTag(null);
        // Registering the binding on the root under R.id.dataBinding comes before invalidateAll,
        // so the first executeBindings fills every text from whatever view model is set by then.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full refresh because every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x40L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the vm variable; any other id returns false and leaves the flags
        // untouched.
        if (23 == variableId) {
            this.vm = (AiCallSettingViewModel) variable;
            synchronized(this) {
                // Bit 0x20 is in every per-field mask, so a new view model makes all five LiveData
                // be re-read and re-registered against it.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(23);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so these cases must match those slots; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreviewTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelRemoteTitleText((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelRemoteLangText((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelLocalTitleText((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelLocalLangText((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPreviewTitle(androidx.lifecycle.LiveData ViewModelPreviewTitle, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets bit 0x1; any other id returns
        // false and the screen is left as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemoteTitleText(androidx.lifecycle.LiveData ViewModelRemoteTitleText, int fieldId) {
        // Same rule as the handler above, for slot 1 and bit 0x2; the next three handlers cover
        // slots 2 to 4 with bits 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemoteLangText(androidx.lifecycle.LiveData ViewModelRemoteLangText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocalTitleText(androidx.lifecycle.LiveData ViewModelLocalTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocalLangText(androidx.lifecycle.LiveData ViewModelLocalLangText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one synchronized step, so a change that arrives during
        // this pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelRemoteTitleText = null;
        java.lang.String viewModelRemoteTitleTextGetValue = null;
        androidx.lifecycle.LiveData viewModelRemoteLangText = null;
        androidx.lifecycle.LiveData viewModelPreviewTitle = null;
        java.lang.String viewModelLocalTitleTextGetValue = null;
        java.lang.String viewModelPreviewTitleGetValue = null;
        androidx.lifecycle.LiveData viewModelLocalTitleText = null;
        // The view model is read once; if it is null, every LiveData below stays null and every
        // text is set to null.
        AiCallSettingViewModel viewModel = this.vm;
        java.lang.String viewModelRemoteLangTextGetValue = null;
        java.lang.String viewModelLocalLangTextGetValue = null;
        androidx.lifecycle.LiveData viewModelLocalLangText = null;

        // 0x7f covers all seven tracked bits, so with none set no LiveData is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is previewTitle (0x1), the view model (0x20) or a full refresh (0x40); for
            // example, after setVariable only 0x20 is set, 0x20 & 0x61 is nonzero and this block
            // runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel != null ? viewModel.previewTitle : null
                    viewModelPreviewTitle = ((viewModel != null) ? viewModel.getPreviewTitle() : null);


                    // Registering in slot 0 replaces the LiveData observed there before, so a new
                    // view model's LiveData takes over and its changes come back through
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelPreviewTitle);


                    // A null LiveData leaves the string null, and a non-null one must hold a
                    // String or null because of the cast.
                    if (viewModelPreviewTitle != null) {
                        viewModelPreviewTitleGetValue = (java.lang.String) viewModelPreviewTitle.getValue();
                    }
            }
            // The other masks follow the same pattern: 0x62 for remoteTitleText, 0x64 for
            // remoteLangText, 0x68 for localTitleText and 0x70 for localLangText, each combined
            // with 0x20 and 0x40.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel != null ? viewModel.remoteTitleText : null
                    viewModelRemoteTitleText = ((viewModel != null) ? viewModel.getRemoteTitleText() : null);


                    updateLiveDataRegistration(1, viewModelRemoteTitleText);


                    if (viewModelRemoteTitleText != null) {
                        viewModelRemoteTitleTextGetValue = (java.lang.String) viewModelRemoteTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel != null ? viewModel.remoteLangText : null
                    viewModelRemoteLangText = ((viewModel != null) ? viewModel.getRemoteLangText() : null);


                    updateLiveDataRegistration(2, viewModelRemoteLangText);


                    if (viewModelRemoteLangText != null) {
                        viewModelRemoteLangTextGetValue = (java.lang.String) viewModelRemoteLangText.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel != null ? viewModel.localTitleText : null
                    viewModelLocalTitleText = ((viewModel != null) ? viewModel.getLocalTitleText() : null);


                    updateLiveDataRegistration(3, viewModelLocalTitleText);


                    if (viewModelLocalTitleText != null) {
                        viewModelLocalTitleTextGetValue = (java.lang.String) viewModelLocalTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel != null ? viewModel.localLangText : null
                    viewModelLocalLangText = ((viewModel != null) ? viewModel.getLocalLangText() : null);


                    updateLiveDataRegistration(4, viewModelLocalLangText);


                    if (viewModelLocalLangText != null) {
                        viewModelLocalLangTextGetValue = (java.lang.String) viewModelLocalLangText.getValue();
                    }
            }
        }
        // Each view is written under the same mask that read its source, so a skipped read never
        // overwrites text with the default null; hintText shows remoteLangText.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, viewModelRemoteLangTextGetValue);
        }
        // remoteText shows localLangText.
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.remoteText, viewModelLocalLangTextGetValue);
        }
        // callText shows remoteTitleText.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.callText, viewModelRemoteTitleTextGetValue);
        }
        // videoText shows localTitleText.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.videoText, viewModelLocalTitleTextGetValue);
        }
        // creditText shows previewTitle.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.creditText, viewModelPreviewTitleGetValue);
        }
    }
}
