/*
 * Binds an AICallTranscript's translation text into a text view of AnimatedStatusBinding.
 * setVariable stores the transcript under variable id 8 and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. The scheduled executeBindings snapshots and clears those bits under the lock. It
 * then copies getTranslate into footerView whenever either bit was set.
 */
package app.binding;

import ai.braw.common.base.speech.AICallTranscript;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LanguageTranslateBindingImpl extends AnimatedStatusBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.language, 2);
    }

    /**
     * Not initialised, so it starts at zero and nothing is pending until invalidateAll or
     * setVariable runs.
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                // The cast throws ClassCastException for a value that is not an AICallTranscript.
                // A null value is stored, and the next executeBindings then sets the text to null.
                this.extraView = (AICallTranscript) (Object) variableValue;
                synchronized (this) {
                    dirtyFlags |= 0x1l;
                }
                notifyPropertyChanged(8);
                requestRebind();
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String viewModelTranslate;
        String aicallbasevmPmTranslate = null;
        // Masks both the variable bit and the invalidate bit. For example, after setVariable the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the text is refreshed; flags of 0 skip the update.
        long viewModelDirtyFlags = dirtyFlags & 0x3l;
        AICallTranscript viewModel = (AICallTranscript) this.extraView;
        if (viewModelDirtyFlags != 0) {
            if (viewModel != null) {
                aicallbasevmPmTranslate = viewModel.getTranslate();
            }

            viewModelTranslate = aicallbasevmPmTranslate;
        } else {
            viewModelTranslate = null;
        }
        if (viewModelDirtyFlags != 0) {
            TextViewBindingAdapter.setText((TextView) this.footerView, viewModelTranslate);
        }
    }

    public LanguageTranslateBindingImpl(View root, View view, TextView firstText, TextView secondText,
            Object component) {
        super(root, view, firstText, secondText, component);
    }
}
