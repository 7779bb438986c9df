package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class PlanTitleBinding extends SingleTextBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // Index of each bound view id in the bindings array.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.planTxt, 1);
    }

    public PlanTitleBinding(View root) {
        // The array has 2 slots: R.id.planTxt at index 1, plus the root at 0.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    /**
     * bindings[0] must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    private PlanTitleBinding(View root, Object[] bindings) {
        super(null, root, (TextView)bindings[1]);
        // Nonzero means pending. invalidateAll() below sets it to 1 before the constructor returns.
        this.mDirtyFlags = -1;
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true for any nonzero flag value.
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Set under the lock; requestRebind() is called after the lock is released.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
