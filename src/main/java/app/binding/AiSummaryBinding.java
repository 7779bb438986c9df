/*
 * Data-binding class for a layout whose views are passed in ready-made to the constructor instead
 * of being looked up here. A dirty-flag word, guarded by the object's lock, records whether a
 * rebind is pending. invalidateAll raises it and schedules a rebind, and executeBindings only
 * clears it, because no view is written from a variable.
 */
package app.binding;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class AiSummaryBinding extends ContactInfoBinding {

    /**
     * Maps each layout view id to a binding-array slot from 1 to 9.
     */
    public static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.stickySwitchLayout, 1);
        sViewIdMap.put(R.id.stickySwitch, 2);
        sViewIdMap.put(R.id.summary, 3);
        sViewIdMap.put(R.id.info, 4);
        sViewIdMap.put(R.id.emptyView, 5);
        sViewIdMap.put(R.id.emptyHint, 6);
        sViewIdMap.put(R.id.retryHint, 7);
        sViewIdMap.put(R.id.retryHintS, 8);
        sViewIdMap.put(R.id.retry, 9);
    }

    /**
     * Starts at 0, since this constructor does not call invalidateAll, so hasPendingBindings is
     * false until a rebind is requested.
     */
    public long mDirtyFlags;

    public AiSummaryBinding(Object obj,
                            View view,
                            TextView textView,
                            LinearLayout linearLayout,
                            RecyclerView recyclerView,
                            AIButton aIButton,
                            TextView textView2,
                            ConstraintLayout constraintLayout,
                            TextView textView3) {
        super(obj, view, textView, linearLayout, recyclerView, aIButton, textView2, constraintLayout, textView3);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and stays so until executeBindings resets it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        boolean handled;
        // Only id 23 is reported as handled. A value that is not a CallAiViewModel makes the cast
        // throw ClassCastException, and any other id returns false.
        if (23 == i) {
            CallAiViewModel callAiViewModel = (CallAiViewModel) baseViewModel;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

}
