/*
 * Wraps an image view and a linear layout that the caller has already found, passing them straight
 * to ItemBaseBinding without walking a view tree. Its only state is mDirtyFlags, which
 * invalidateAll sets before requesting a rebind and executeBindings clears.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

public final class CheckboxItemBinding extends ItemBaseBinding  {

    // Maps layout view ids to their slot in the bindings array.
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.checkbox, 1);
    }
    /**
     * Starts at 0 because the constructor does not call invalidateAll, so a fresh instance reports
     * no pending bindings.
     */
    public  long mDirtyFlags ;

    public CheckboxItemBinding(Object bindingComponent, View root, ImageView checkbox, LinearLayout layout)  {
        super(bindingComponent, root, checkbox, layout);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // requestRebind runs after the lock is released, so scheduling the rebind never happens
        // while holding it.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
