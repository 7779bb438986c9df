/*
 * Binds the dial screen to a CallViewModel and a text resource. The setters store a variable, set
 * its dirty bit and request a rebind, and LiveData changes reach onFieldChange and set their own
 * bits. executeBindings then takes and clears the bits under the lock and redoes only the work
 * those bits select. invalidateAll sets the catch-all bit 16, so the first pass does everything.
 */
package app.binding;

import ai.braw.aicall.ui.CallViewModel;
import ai.braw.aicall.widget.VoiceChange;
import ai.braw.common.widget.AIEditText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dialog.AIEditTextInfo;

import com.aiphone.secondphonenumber.R;

public final class CallDialBinding extends CallDialBaseBinding {

    /**
     * Slots 0, 1 and 2 are not listed here. The private constructor reads the root,
     * phoneNumberText and statusText from them directly.
     */
    public static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.voiceChange, 3);
        sViewIdMap.put(R.id.close, 4);
        sViewIdMap.put(R.id.connectingLayout, 5);
        sViewIdMap.put(R.id.connectingText, 6);
        sViewIdMap.put(R.id.linearLayout4, 7);
        sViewIdMap.put(R.id.chooseContacts, 8);
        sViewIdMap.put(R.id.contactsView, 9);
        sViewIdMap.put(R.id.phoneKeyboard, 10);
        sViewIdMap.put(R.id.callBtn, 11);
    }

    // Bits: 1 error message, 2 status text, 4 text resource, 8 view model, 16 everything
    public long mDirtyFlags = -1L;

    public final TextView statusText;

    public CallDialBinding(View view) {
        this(view, mapBindings(null, view, 12, null, sViewIdMap));
    }

    private CallDialBinding(View view, Object[] bindings) {
        super(null, view,
                (AppCompatImageButton) bindings[11], (ImageView) bindings[8], (ImageView) bindings[4],
                (LinearLayout) bindings[5], (TextView) bindings[6], (RecyclerView) bindings[9], (FrameLayout) bindings[0],
                (RecyclerView) bindings[10], (AIEditText) bindings[1], (VoiceChange) bindings[3]);
        this.linearLayout.setTag(null);
        // Kept in this class rather than the base, and assigned after super() because Java allows
        // no field assignment before it.
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.phoneNumberText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String errorMessage = null;
        Integer textRes;
        CallViewModel callViewModel;
        long dirtyFlags;
        androidx.lifecycle.LiveData statusTextData = null;
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        textRes = this.mTextRes;
        callViewModel = this.mCallViewModel;
        boolean textResChanged = (dirtyFlags & 20) != 0;
        // Mask 27 is 16, 8, 2 and 1 combined. For example, setVariable(23, vm) sets only bit 8,
        // which passes 27, 25 and 26 but not 20. So both LiveData are re-registered, while the
        // text resource is not reapplied.
        if ((dirtyFlags & 27) != 0) {
            if ((dirtyFlags & 25) != 0) {
                androidx.lifecycle.LiveData errorMessageData = callViewModel != null ? callViewModel.getErrorMessage() : null;
                // Moves local field 0's observation to the current error LiveData, or drops it
                // when the view model is null, so later changes return through onFieldChange with
                // id 0.
                updateLiveDataRegistration(0, errorMessageData);
                if (errorMessageData != null) {
                    errorMessage = (String) errorMessageData.getValue();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (callViewModel != null) {
                    statusTextData = callViewModel.getStatusText();
                }
                updateLiveDataRegistration(1, statusTextData);
                if (statusTextData != null) {
                    statusTextData.getValue();
                }
            }
        }
        if ((dirtyFlags & 25) != 0) {
            // With no view model, errorMessage stays null, so the status text is cleared.
            TextViewBindingAdapter.setText(this.statusText, errorMessage);
        }
        if (textResChanged) {
            // Runs after the error-message write, so when both are dirty, as on the first pass
            // with bit 16, setTextRes acts last on statusText.
            BindingAdapters.setTextRes(this.statusText, textRes);
        }
        if ((dirtyFlags & 26) != 0) {
            // The phone field's error source is set to the LiveData object itself, not to its
            // value. It becomes null when there is no view model.
            AIEditTextInfo mAIEditTextInfo = this.phoneNumberText.getAIEditTextInfo();
            mAIEditTextInfo.errorText = (androidx.lifecycle.MutableLiveData<String>) statusTextData;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    // Called when an observed LiveData changes; returns whether a rebind is needed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCallViewModelErrorMessage((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeCallViewModelStatusText((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCallViewModelErrorMessage(androidx.lifecycle.LiveData liveData, int fieldId) {
        // Only fieldId 0 counts, and returning true tells the framework to schedule a rebind. Bit
        // 1 passes masks 27 and 25 but not 26, so only the error message is re-read and written.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeCallViewModelStatusText(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 passes 27 and 26 but not 25, so only the status-text registration and the
            // phone field's error source are redone.
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    // Sets a binding variable by its id; returns whether the id is known
    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        boolean handled = true;
        // The casts throw ClassCastException when a value of the wrong type arrives.
        if (12 == i) {
            setTextRes((Integer) (Object) baseViewModel);
        } else if (23 != i) {
            handled = false;
        } else {
            this.mCallViewModel = (CallViewModel) baseViewModel;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(23);
            requestRebind();
        }
        return handled;
    }

    @Override
    public void setTextRes(Integer textRes) {
        this.mTextRes = textRes;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();

    }
}
