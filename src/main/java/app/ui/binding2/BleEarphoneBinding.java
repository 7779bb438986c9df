/*
 * Wraps an inflated layout with a title, an animation view, a hint and a button. The public
 * constructor collects the tagged views into an array, hands the button to ButtonBaseBinding and
 * marks the binding dirty. Nothing is bound from data, so executeBindings only clears dirtyFlags,
 * which every method here reads or writes under the object's lock.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;
import com.airbnb.lottie.LottieAnimationView;

public final class BleEarphoneBinding extends ButtonBaseBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * root, so the mapped slots run from 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.imgBleEarphone, 2);
        sViewsWithIds.put(R.id.hint, 3);
        sViewsWithIds.put(R.id.button, 4);
    }
    public long dirtyFlags = -1L;

    public BleEarphoneBinding(View root) {
        // The count 5 is the array length and must exceed the largest slot in sViewsWithIds, which
        // is 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private BleEarphoneBinding(View root, Object[] bindings) {
        super(null, root, (AIButton) bindings[4]
        );
        // views that are only type-checked, the base binding keeps no field for them
        TextView hint = (TextView) bindings[3];
        LottieAnimationView imgBleEarphone = (LottieAnimationView) bindings[2];
        TextView tvTitle = (TextView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's mapping tag was cleared on the line above. This line stores the binding under
        // R.id.dataBinding so the library's lookup from the view returns this object.
        root.setTag(R.id.dataBinding, this);
        // Replaces the starting -1 with 1 and schedules a rebind, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }
    // marks the binding dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // requestRebind is called after the lock is released, so the lock covers only the flag
        // write.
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
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object objects, int fieldId) {
        // The base passes 0 local fields, so nothing is observed and every id falls to default and
        // returns false.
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
