/*
 * Binds a message item whose views arrive ready-made through the constructor and go straight to
 * FrameTextBaseBinding. Unlike the other bindings here, it builds no view array, sets no root tag
 * and schedules no rebind. dirtyFlags starts at 0, so hasPendingBindings is false until
 * invalidateAll sets it.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.aiphone.secondphonenumber.R;

public final class MessageBinding extends FrameTextBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMessage, 1);
        sViewsWithIds.put(R.id.trans, 2);
    }
    public long dirtyFlags;

    /**
     * Callers must supply the root and all three views; this constructor does not look them up in
     * the root.
     */
    public MessageBinding(Object _bindingComponent, View root, FrameLayout rootFrame, AppCompatTextView tvMessage, AppCompatTextView trans) {
        super(_bindingComponent, root, rootFrame, tvMessage, trans);
    }
    // marks the binding dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Gives the binding its first nonzero flag value. The rebind requested afterwards
            // leads to executeBindings zeroing it again.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    // whether any dirty flags are set
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object objects, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags=0L;
        }
    }
}
