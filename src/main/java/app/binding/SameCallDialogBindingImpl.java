/*
 * Wires the views of a same-call dialog layout into CardBaseBinding, with no variables or
 * expressions to bind. mapBindings fills an 11-slot array using viewIdMap, and the constructor
 * passes eight of those views to the base class. Each rebind only clears the dirty flags.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class SameCallDialogBindingImpl extends CardBaseBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set, and the constructor's invalidateAll sets it to 0x1.
     * executeBindings resets it to 0, so hasPendingBindings is true only until the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.close, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.hint, 3);
        viewIdMap.put(R.id.noSameCall, 4);
        viewIdMap.put(R.id.noSameCallArea, 5);
        viewIdMap.put(R.id.noSameCallNumber, 6);
        viewIdMap.put(R.id.sameCall, 7);
        viewIdMap.put(R.id.sameCallArea, 8);
        viewIdMap.put(R.id.callArea, 9);
        viewIdMap.put(R.id.sameCallNumber, 10);
    }

    public SameCallDialogBindingImpl(View root) {
        this(root, mapBindings(null, root, 11, null, viewIdMap));
    }
    private SameCallDialogBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every id without storing anything or marking any flag.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
