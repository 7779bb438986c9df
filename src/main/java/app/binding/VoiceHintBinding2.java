/*
 * Forwards six views to AICallStatusBaseBinding by position and maps six view ids to slots 1 to 6.
 * It tracks only a pending flag that invalidateAll sets and executeBindings clears, so no view is
 * written during a binding pass.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class VoiceHintBinding2 extends AICallStatusBaseBinding {


    /**
     * Slots start at 1; no id takes slot 0 here.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {


        viewIndexes.put(R.id.voiceHintImg, 1);


        viewIndexes.put(R.id.textView12, 2);


        viewIndexes.put(R.id.voiceHintClose, 3);


        viewIndexes.put(R.id.linearLayout6, 4);


        viewIndexes.put(R.id.voiceHintText, 5);


        viewIndexes.put(R.id.voiceHintSend, 6);


    }


    /**
     * Zero until invalidateAll sets it to 1; any nonzero value makes hasPendingBindings true.
     */
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        // Every id is reported as set and the value is discarded.
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called outside the lock to schedule the pass that clears the flag.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localValue, int localState) {
        return false;
    }



    /**
     * Views are forwarded by position, so the base's parameter order decides which field each view
     * lands in.
     */
    public VoiceHintBinding2(Object bindingComponent, View root,
                            TextView actionText, ConstraintLayout layoutContainer,
                            ImageView speakerIcon, ImageView muteIcon,
                            AIButton retryButton, TextView callOverdueTime) {
        super(bindingComponent, root, actionText, layoutContainer, speakerIcon, muteIcon, retryButton, callOverdueTime);
    }

}
