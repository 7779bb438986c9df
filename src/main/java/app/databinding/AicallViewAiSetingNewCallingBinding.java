/*
 * Binds a layout whose root ConstraintLayout contains a single TextView with id area_code, which
 * it hands to the TextBaseBinding superclass. The public constructor collects the views with
 * mapBindings, and the private one casts and stores them, then marks the binding dirty. The
 * remaining overrides only track whether a rebind is pending, because no variables are bound.
 */
package app.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class AicallViewAiSetingNewCallingBinding extends TextBaseBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        // Slot 1 of the two-slot array; slot 0 holds the ConstraintLayout cast in the constructor
        // and has no id entry.
        viewIdToIndex.put(R.id.area_code, 1);
    }
    public AicallViewAiSetingNewCallingBinding(View root) {
        this(root, mapBindings(null, root, 2, null, viewIdToIndex));
    }

    private AicallViewAiSetingNewCallingBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
    @Override
    public final boolean onFieldChange(int index, Object object, int field) { return false; }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        return false;
    }
    @Override
    public final boolean setVariable(int index, Object obj) {
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) { this.mDirtyFlags = 1; }
        requestRebind();
    }
}
