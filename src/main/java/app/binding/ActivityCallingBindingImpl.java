/*
 * Binds the in-call screen's views to a CallingViewModel. setVariable, LiveData observers and
 * invalidateAll set bits in mDirtyFlags, and executeBindings reads and clears those bits so it
 * updates only the affected views. Name, number and caller-line text come from plain getters and
 * are recomputed only when the model is replaced or everything is invalidated. The dtmf text,
 * speaker, recording and mute states are LiveData that are registered again whenever their block
 * runs. Button clicks reach onItemClick through listeners created once in the constructor, and the
 * included keyword layout (diskLayout) shares the lifecycle owner, invalidation and binding pass.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.aicall.widget.VoiceChange;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.CallInfo;
import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;
import app.click.ClickCallbackListener;
import app.util.PhoneNumberUtils2;

import com.aiphone.secondphonenumber.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ActivityCallingBindingImpl extends CallingBinding implements ClickCallbackListener {
    /**
     * Describes the single include: slot 0 (the root) holds the item_key_word layout, whose
     * binding lands in slot 10 of the 27-slot array and becomes diskLayout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot from 11 to 26
     * in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work, guarded by synchronized(this): 0x1 dtmf text, 0x2 speaker, 0x4
     * included binding, 0x8 recording, 0x10 mute, 0x20 view model replaced, 0x40 everything; the
     * starting -1 is overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 8 has no field in the base class, so it is kept here to receive the mCallback4
     * listener.
     */
    public final AppCompatImageButton mboundView8;
    /**
     * The first constructor argument of each listener (1 to 5) matches a case in onItemClick; the
     * listeners are attached to the buttons in executeBindings.
     */
    public final ActionClickListener mCallback5;
    public final ActionClickListener mCallback3;
    public final ActionClickListener mCallback2;
    public final ActionClickListener mCallback4;
    public final ActionClickListener mCallback1;

    static {
        final String[] includeLayoutIds = new String[]{"item_key_word"};
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, includeLayoutIds, new int[]{10}, new int[]{R.layout.item_key_word});sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainConstraintLayout, 11);
        sViewsWithIds.put(R.id.head, 12);
        sViewsWithIds.put(R.id.voiceChange, 13);
        sViewsWithIds.put(R.id.imageView, 14);
        sViewsWithIds.put(R.id.callState, 15);
        sViewsWithIds.put(R.id.transcript, 16);
        sViewsWithIds.put(R.id.liveTranscribe, 17);
        sViewsWithIds.put(R.id.liveTranscribeImg, 18);
        sViewsWithIds.put(R.id.lyLottie, 19);
        sViewsWithIds.put(R.id.lottie, 20);
        sViewsWithIds.put(R.id.btnHint, 21);
        sViewsWithIds.put(R.id.lyBtn, 22);
        sViewsWithIds.put(R.id.speakerText, 23);
        sViewsWithIds.put(R.id.phoneKeyboard, 24);
        sViewsWithIds.put(R.id.bottomBtn, 25);
        sViewsWithIds.put(R.id.callBtn, 26);
    }

    public ActivityCallingBindingImpl(View root) {
        // mapBindings walks the inflated tree once, filling 27 slots from binding tags, the
        // include table and the id table before the private constructor casts them.
        this(root, ViewDataBinding.mapBindings(null, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivityCallingBindingImpl(View root, Object[] bindings) {
        // The arguments follow the base class's constructor order, not slot order; a slot holding
        // a different view type fails here with a ClassCastException.
        super(null, root
                , (TextView) bindings[21]
                , (AppCompatImageButton) bindings[26]
                , (TextView) bindings[15]
                , (TextView) bindings[4]
                , (ImageView) bindings[14]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (AppCompatImageButton) bindings[9]
                , (CallAiBindingBase) bindings[10]
                , (LinearLayout) bindings[17]
                , (ImageView) bindings[18]
                , (LottieAnimationView) bindings[20]
                , (LinearLayout) bindings[22]
                , (FrameLayout) bindings[19]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[24]
                , (ImageView) bindings[7]
                , (TextView) bindings[23]
                , (AIButton) bindings[16]
                , (TextView) bindings[1]
                , (VoiceChange) bindings[13]
        );
        // Tags are cleared only on the views found by binding tag (slots 0 to 9); views mapped by
        // id keep theirs.
        this.statusView.setTag(null);
        this.muteIv.setTag(null);
        this.speakerIv.setTag(null);
        this.endButton.setTag(null);
        // Registers the included binding as a child so it is rebound with this one; the call is
        // skipped when slot 10 is empty.
        ViewDataBinding containedBinding = this.diskLayout;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.noteView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView8 = (AppCompatImageButton) bindings[8];
        this.mboundView8.setTag(null);
        this.subtitleView.setTag(null);
        this.pauseIv.setTag(null);
        this.nameView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where
        // DataBindingUtil.getBinding looks for it.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new ActionClickListener(5, 0, this);
        mCallback3 = new ActionClickListener(3, 0, this);
        mCallback2 = new ActionClickListener(2, 0, this);
        mCallback4 = new ActionClickListener(4, 0, this);
        mCallback1 = new ActionClickListener(1, 0, this);
        // The listeners must exist before this point because the first pass it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 0x40 instead of OR-ing is enough because every mask in executeBindings
            // includes 0x40, so the pass refreshes every view and reattaches the listeners.
            mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        diskLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if any local bit is set, including 0x4, or if the included
            // binding has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (diskLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration (0 dtmf, 1 speaker, 3
        // recording, 4 mute), and 2 is handled as the included binding; each handler returns true
        // only when it set a bit.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelDtmfText((androidx.lifecycle.LiveData) object, fieldId);
        case 1 :
            return onChangeViewModelSpeakerOn((androidx.lifecycle.LiveData) object, fieldId);
        case 2 :
            return onChangeKeywordBinding((CallAiBindingBase) object, fieldId);
        case 3 :
            return onChangeViewModelRecording((androidx.lifecycle.LiveData) object, fieldId);
        case 4 :
            return onChangeViewModelMuteState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means every property of the observed object changed
    private boolean onChangeViewModelDtmfText(androidx.lifecycle.LiveData dtmfText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeakerOn(androidx.lifecycle.LiveData speakerOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests 0x4, so this bit only makes hasPendingBindings report work
     * until the next pass clears it; the included views are refreshed through executeBindingsOn.
     */
    private boolean onChangeKeywordBinding(CallAiBindingBase keywordBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecording(androidx.lifecycle.LiveData recording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMuteState(androidx.lifecycle.LiveData muteState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding ties the included layout's LiveData observers to the same lifecycle as this
        // screen's.
        super.setLifecycleOwner(lifecycleOwner);
        diskLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step, so a change that arrives while the
        // views are being set raises new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CallingViewModel viewModel = this.viewModel;
        boolean viewModelSpeakerOn;
        String viewModelDtmfText;
        String viewModelDisplayName;
        String viewModelFormattedNumber;
        String callFromText;
        boolean viewModelRecording;
        int subtitleVisibility;
        boolean viewModelMuted;
        // 0x7b covers every source bit except 0x4. For example, dirtyFlags 0x10 (mute changed)
        // enters here, skips the 0x60 block so the text values stay null, and only the 0x70 block
        // reads muteState.
        if ((dirtyFlags & 0x7bL) != 0x0L) {
            // These values come from plain getters, not LiveData, so they are recomputed only when
            // the model was replaced (0x20) or everything was invalidated (0x40).
            long viewModelDirty = dirtyFlags & 0x60L;
            if (viewModelDirty != 0x0L) {
                CallInfo callInfo;
                if (viewModel != null) {
                    viewModelFormattedNumber = viewModel.getFormattedNumber();
                    callInfo = viewModel.getCallInfo();
                    // An empty local number gives an empty caller line; otherwise the call_from
                    // string is joined with the local number formatted using its area code.
                    if (callInfo.getLocalNumber().length() == 0) {
                        callFromText = "";
                    } else {
                        String callFrom = BaseApplication.Companion.getInstance().getString(R.string.call_from);
                        Object formatter = PhoneNumberUtils2.phoneUtil;
                        callFromText = BindingAdapters.join(callFrom, PhoneNumberUtils2.formatNumber(callInfo.getLocalNumber(), callInfo.getLocalAreaCode()));
                    }
                    viewModelDisplayName = viewModel.getDisplayName(false);
                } else {
                    callInfo = null;
                    viewModelDisplayName = null;
                    viewModelFormattedNumber = null;
                    callFromText = null;
                }
                boolean hasRemoteName;
                if (callInfo != null) {
                    hasRemoteName = callInfo.hasRemoteName();
                } else {
                    hasRemoteName = false;
                }
                if (viewModelDirty != 0x0L) {
                    // Bits 0x80 and 0x100 record which branch of hasRemoteName was taken; no later
                    // check in this method reads them.
                    dirtyFlags |= hasRemoteName ? 0x100L : 0x80L;
                }
                // VISIBLE when the call info reports a remote name; GONE otherwise, including when
                // no view model is set.
                subtitleVisibility = hasRemoteName ? View.VISIBLE : View.GONE;
            } else {
                subtitleVisibility = 0;
                viewModelDisplayName = null;
                viewModelFormattedNumber = null;
                callFromText = null;
            }
            if ((dirtyFlags & 0x61L) != 0x0L) {
                androidx.lifecycle.LiveData dtmfTextData;
                if (viewModel != null) {
                    dtmfTextData = viewModel.dtmfText;
                } else {
                    dtmfTextData = null;
                }
                // Registering under id 0 routes later changes of this LiveData to onFieldChange
                // case 0, which sets 0x1 for the next pass.
                updateLiveDataRegistration(0, dtmfTextData);
                if (dtmfTextData != null) {
                    viewModelDtmfText = (String) dtmfTextData.getValue();
                } else {
                    viewModelDtmfText = null;
                }
            } else {
                viewModelDtmfText = null;
            }
            if ((dirtyFlags & 0x62L) != 0x0L) {
                androidx.lifecycle.LiveData speakerOnData;
                if (viewModel != null) {
                    speakerOnData = viewModel.speakerOn;
                } else {
                    speakerOnData = null;
                }
                updateLiveDataRegistration(1, speakerOnData);
                // safeUnbox turns a missing or null value into false, so the speaker button shows
                // as inactive until the LiveData holds a value.
                viewModelSpeakerOn = ViewDataBinding.safeUnbox(speakerOnData != null ? (Boolean) speakerOnData.getValue() : null);
            } else {
                viewModelSpeakerOn = false;
            }
            if ((dirtyFlags & 0x68L) != 0x0L) {
                androidx.lifecycle.LiveData recordingData;
                if (viewModel != null) {
                    recordingData = viewModel.recording;
                } else {
                    recordingData = null;
                }
                updateLiveDataRegistration(3, recordingData);
                viewModelRecording = ViewDataBinding.safeUnbox(recordingData != null ? (Boolean) recordingData.getValue() : null);
            } else {
                viewModelRecording = false;
            }
            if ((dirtyFlags & 0x70L) != 0x0L) {
                androidx.lifecycle.LiveData muteStateData;
                if (viewModel != null) {
                    muteStateData = viewModel.muteState;
                } else {
                    muteStateData = null;
                }
                updateLiveDataRegistration(4, muteStateData);
                viewModelMuted = ViewDataBinding.safeUnbox(muteStateData != null ? (Boolean) muteStateData.getValue() : null);
            } else {
                viewModelMuted = false;
            }
        } else {
            viewModelMuted = false;
            subtitleVisibility = 0;
            viewModelRecording = false;
            callFromText = null;
            viewModelSpeakerOn = false;
            viewModelFormattedNumber = null;
            viewModelDisplayName = null;
            viewModelDtmfText = null;
        }
        // This uses the same 0x60 test as the computation above, so these views get only freshly
        // computed values; after a mute-only change they are left untouched rather than cleared to
        // null.
        if ((dirtyFlags & 0x60L) != 0x0L) {
            TextViewBindingAdapter.setText(statusView, callFromText);
            // The included binding receives the same view model whenever this one is replaced or
            // fully invalidated.
            diskLayout.setViewModel(viewModel);
            TextViewBindingAdapter.setText(subtitleView, viewModelFormattedNumber);
            subtitleView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(nameView, viewModelDisplayName);
        }
        // Listeners are attached only on a full invalidation; replacing the model needs no
        // reattachment because onItemClick reads viewModel at click time.
        if ((dirtyFlags & 0x40L) != 0x0L) {
            muteIv.setOnClickListener(mCallback2);
            speakerIv.setOnClickListener(mCallback1);
            endButton.setOnClickListener(mCallback5);
            mboundView8.setOnClickListener(mCallback4);
            pauseIv.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x70L) != 0x0L) {
            BindingAdapters.setActive(muteIv, viewModelMuted);
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            BindingAdapters.setActive(speakerIv, viewModelSpeakerOn);
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            TextViewBindingAdapter.setText(noteView, viewModelDtmfText);
        }
        if ((dirtyFlags & 0x68L) != 0x0L) {
            BindingAdapters.setActive(pauseIv, viewModelRecording);
        }
        // Runs the included binding's pending work after this binding's views are set, including
        // the view model just passed to it.
        executeBindingsOn(diskLayout);
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Each case copies viewModel into a local and does nothing when it is null, so a click
        // before setVariable has no effect.
        switch(sourceId) {
            case 5: {
                CallingViewModel rootViewModel = viewModel;
                if (rootViewModel != null) {
                    rootViewModel.toggleMute();
                }
                break;
            }
            case 3: {
                CallingViewModel rootViewModel = viewModel;
                if (rootViewModel != null) {
                    rootViewModel.toggleRecording();
                }
                break;
            }
            // Source 4 is the slot-8 button and calls onReset.
            case 4: {
                CallingViewModel rootViewModel = viewModel;
                if (rootViewModel != null) {
                    rootViewModel.onReset();
                }
                break;
            }
            case 2: {
                CallingViewModel rootViewModel = viewModel;
                if (rootViewModel != null) {
                    rootViewModel.toggleMute();
                }
                break;
            }
            // Source 1 is the speaker button.
            case 1: {
                CallingViewModel rootViewModel = viewModel;
                if (rootViewModel != null) {
                    rootViewModel.toggleSpeakerphone();
                }
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 23 is the only variable id this binding accepts; for any other id it stores nothing and
        // returns false.
        if (23 == variableId) {
            viewModel = (CallingViewModel) variable;
            synchronized(this) {
                // 0x20 makes the next pass recompute the text values and register all four
                // LiveData sources again against the new model.
                mDirtyFlags |= 0x20L;
            }
            // notifyPropertyChanged tells observers of this binding's own properties about the new
            // model; requestRebind schedules executeBindings.
            notifyPropertyChanged(23);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
