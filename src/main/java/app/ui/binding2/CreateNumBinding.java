/*
 * Concrete binding over CreateNumBaseBinding. It receives its root ConstraintLayout ready-made and
 * runs a rebind cycle with no expressions, so a rebind only clears dirtyFlags and touches no view.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class CreateNumBinding extends CreateNumBaseBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    
    static {
        viewIdMap.put(R.id.img_add, 1);
        viewIdMap.put(R.id.tv_create_num, 2);
        viewIdMap.put(R.id.img_arrow, 3);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll. hasPendingBindings therefore
     * returns false until someone calls invalidateAll.
     */
    public long dirtyFlags;
    public CreateNumBinding(Object _bindingComponent, View rootView, ConstraintLayout rootLayout) {
        super(_bindingComponent, rootView, rootLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
            }
    }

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
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only resets the flag set just above.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        // Accepts any id and value and returns true, but stores nothing and marks nothing dirty,
        // so a set changes no view.
        return true;
    }


}
