/*
 * Collects three tagged views into a four-slot array, passes them to TransTextBaseBinding and
 * marks the binding dirty. executeBindings only clears dirtyFlags, which invalidateAll and
 * hasPendingBindings also use under the object's lock.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class TransTextBinding extends TransTextBaseBinding  {

    /**
     * Slots 1 through 3 follow the entry order; slot 0 is kept for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOriTxt, 1);
        sViewsWithIds.put(R.id.tvTransTxt, 2);
        sViewsWithIds.put(R.id.imgCopy, 3);
    }
    public long dirtyFlags = -1L;

    public TransTextBinding(View root) {
        // The length of 4 must exceed the highest slot, 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private TransTextBinding(View root, Object[] bindings) {
        // Slot 3 (imgCopy) goes first to match the base's parameter order, followed by slots 1 and
        // 2 as the two TextViews.
        super(null, root, (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding under R.id.dataBinding after the root's mapping tag is cleared.
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags from -1 to 1 and schedules a rebind.
        invalidateAll();
    }
    // marks the binding dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
