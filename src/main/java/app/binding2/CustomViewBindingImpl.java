/*
 * Data binding for a layout with no bound variables or expressions: invalidateAll sets a single
 * dirty bit and asks for a rebind, executeBindings only clears it, and hasPendingBindings reports
 * whether it is still set.
 */
package app.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

public final class CustomViewBindingImpl extends SheetBaseBinding {

    /**
     * Maps the customView id to binding slot 1 for view lookup.
     */
    public static final SparseIntArray customViewIdMap;

    static {
        customViewIdMap = new SparseIntArray();
        customViewIdMap.put(R.id.customView, 1);
    }

    public long dirtyFlags;

    public CustomViewBindingImpl(Object obj, View view, FrameLayout frameLayout, LinearLayout linearLayout) {
        super(obj, view, frameLayout, linearLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        // Returns true for every id without storing anything, so any variable is reported as
        // accepted.
        return true;
    }
}
