/*
 * Concrete binding for a feedback layout with a hint, good and bad images and their labels. The
 * constructor resolves a seven-slot view array from the root, hands five views to
 * PreviewItemBaseBinding and marks everything dirty. No variables feed the views, so a rebind only
 * clears the dirty flags.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class FeedbackBindingImpl extends PreviewItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the ConstraintLayout root, and slots 1 to 6 follow the ids below. These slots
        // must stay in step with the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.hint, 2);
        sViewsWithIds.put(R.id.bad, 3);
        sViewsWithIds.put(R.id.good, 4);
        sViewsWithIds.put(R.id.textBad, 5);
        sViewsWithIds.put(R.id.textGood, 6);
    }

    /**
     * Set to all ones, so a fresh binding reports pending work before its first executeBindings.
     */
    public long dirtyFlags = -1L;

    public FeedbackBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private FeedbackBindingImpl(View root, Object[] bindings) {
        super(null, root
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        // the title view is mapped but not handed to the base binding
        TextView titleView = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Every variable id is reported as set, although nothing is stored.
        return true;
    }
}
