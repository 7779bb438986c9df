/*
 * Collects four tagged views into a five-slot array, passes its two TextViews to
 * TwoTextBaseBinding and marks the binding dirty. Nothing is bound from data, so executeBindings
 * only clears dirtyFlags, which the binding reads and writes under its own lock.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class NotificationItemBinding extends TwoTextBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.tvNotificationTitle, 2);
        sViewsWithIds.put(R.id.tvNotificationContent, 3);
        sViewsWithIds.put(R.id.imgNotification, 4);
    }
    public long dirtyFlags = -1L;

    public NotificationItemBinding(View root) {
        // The length of 5 covers the root at slot 0 and slots 1 through 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private NotificationItemBinding(View root, Object[] bindings) {
        // TwoTextBaseBinding takes the root first with no binding component, then slot 3 before
        // slot 2, with null as its last argument. Both text slots are TextView, so swapping 3 and
        // 2 still compiles.
        super(root, (TextView) bindings[3]
                , (TextView) bindings[2]
                , null
        );
        // views that are only type-checked, the base binding keeps no field for them
        ConstraintLayout clRoot = (ConstraintLayout) bindings[1];
        ImageView imgNotification = (ImageView) bindings[4];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's mapping tag is cleared above, then the binding is stored under
        // R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags from -1 to 1 and schedules the rebind that clears it.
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
        // Returns true for any id and keeps nothing.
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
