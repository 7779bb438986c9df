/*
 * Builds the business-hours binding from an inflated view. The static id table tells mapBindings
 * which slot each child view goes into. The private constructor casts the slots and hands four of
 * them to the base class, then tags the root and requests a rebind. With no variables or observed
 * fields, a rebind only clears dirtyFlags, so hasPendingBindings reports true from construction
 * until the first executeBindings runs.
 */
package app.databinding;

import ai.braw.common.widget.AINormalOptionBar;
import ai.braw.common.widget.AISwitchOptionBar;
import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class BusinessHoursBinding extends BusinessHoursBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 7 are used, and 0 is left
     * for the root.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Starts at -1 so the binding counts as pending before the constructor's invalidateAll sets it
     * to 1; executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.title, 1);
        idMap.put(R.id.businessHours, 2);
        idMap.put(R.id.businessHoursHint, 3);
        idMap.put(R.id.layoutInfo, 4);
        idMap.put(R.id.timeZone, 5);
        idMap.put(R.id.businessHoursInfo, 6);
        idMap.put(R.id.voicemail, 7);
    }

    public BusinessHoursBinding(View view) {
        // 8 is the array size: the root at 0 plus the seven ids in idMap.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, idMap));
    }

    // bindings holds the layout's views by index, the root at 0
    private BusinessHoursBinding(View view, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 2 is the switch bar, 6
        // the list, and 5 and 7 the two option bars; a view of another type at those slots makes
        // the cast throw ClassCastException.
        super(null, view, (AISwitchOptionBar) bindings[2], (RecyclerView) bindings[6], (AINormalOptionBar) bindings[5], (AINormalOptionBar) bindings[7]);
        TextView businessHoursHint = (TextView) bindings[3];
        ConstraintLayout layoutInfo = (ConstraintLayout) bindings[4];
        AITitleBar title = (AITitleBar) bindings[1];
        ((NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key, which is where lookups of a
        // view's binding read it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Every read and write of dirtyFlags holds this lock, so a clear here and a set in
        // invalidateAll cannot interleave.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Asks the base class to schedule executeBindings, which clears the flag set above.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
