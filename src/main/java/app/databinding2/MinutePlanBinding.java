/*
 * Looks up the five views of the translation-minutes screen by id with mapBindings, hands them to
 * ActivityTransMinuBinding and then marks one rebind. With no variables, executeBindings just
 * clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

/**
 * Binding of activity_trans_minu.
 */
public final class MinutePlanBinding extends ActivityTransMinuBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currentPlanTv, 1);
        sViewsWithIds.put(R.id.resetXDaysTv, 2);
        sViewsWithIds.put(R.id.usedTv, 3);
        sViewsWithIds.put(R.id.usedProgresser, 4);
        sViewsWithIds.put(R.id.addMinuteTv, 5);
    }

    public long mDirtyFlags = -1L;

    public MinutePlanBinding(View root) {
        // Array size 6 covers indexes 1 through 5, the highest being 5 for addMinuteTv.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private MinutePlanBinding(View root, Object[] bindings) {
        // Each slot is cast to the type its base field needs, so a view of another type under a
        // mapped id throws ClassCastException here.
        super(null, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ProgressBar) bindings[4], (TextView) bindings[5]);
        // Clears the tag that mapBindings used and registers this binding on the root under
        // R.id.dataBinding.
        root.setTag(null);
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
