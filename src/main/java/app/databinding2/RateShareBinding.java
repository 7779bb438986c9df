/*
 * Finds the two option bars of the rate-and-share screen by id, passes them to
 * OptionBarPairBaseBinding and then schedules one rebind. With no variables, executeBindings only
 * clears the dirty flag.
 */
package app.databinding2;

import ai.braw.common.widget.AINormalOptionBar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

/**
 * Binding of activity_enjoy: the two option bars of the rate-and-share screen.
 */
public final class RateShareBinding extends OptionBarPairBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstOptionBar, 1);
        sViewsWithIds.put(R.id.secondOptionBar, 2);
    }

    public long mDirtyFlags = -1L;

    public RateShareBinding(View root) {
        // Size 3 covers indexes 1 and 2, which hold the two option bars.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private RateShareBinding(View root, Object[] bindings) {
        // Both slots are cast to AINormalOptionBar, and the first and second ids go to the base
        // constructor in that order.
        super(null, root, (AINormalOptionBar) bindings[1], (AINormalOptionBar) bindings[2]);
        root.setTag(null);
        // Registers this binding on the root so that it can be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
