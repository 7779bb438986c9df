/*
 * Concrete binding for the customer row. mapBindings walks the inflated root and fills an
 * eleven-slot array, and the constructor picks nine slots out by fixed index. It passes them to
 * the abstract base in that base's parameter order, then marks the binding dirty. No variables or
 * observable fields exist, so executeBindings only clears the dirty state and setVariable accepts
 * any input.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class CustomerItemBindingImpl extends CustomerItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes read in the private constructor. For example,
        // customerCity is put at 8, and bindings[8] is passed as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.customerImg, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.textlayout, 4);
        sViewsWithIds.put(R.id.customerName, 5);
        sViewsWithIds.put(R.id.customerService, 6);
        sViewsWithIds.put(R.id.customerCityImg, 7);
        sViewsWithIds.put(R.id.customerCity, 8);
        sViewsWithIds.put(R.id.customerWeizhi, 9);
        sViewsWithIds.put(R.id.customerHint, 10);
    }

    /**
     * All bits are set at construction, so hasPendingBindings reports true until executeBindings
     * first runs.
     */
    public long dirtyFlags = -1L;

    public CustomerItemBindingImpl(View root) {
        // Eleven is the array size: slot 0 for the root plus the ten ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }
    private CustomerItemBindingImpl(View root, Object[] bindings) {
        super(null, root
                , (TextView) bindings[8]
                , (ImageView) bindings[7]
                , (TextView) bindings[10]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]);
        // the constraint layout is mapped but not handed to the base binding
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the library can return it for that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
        return true;
    }
}
