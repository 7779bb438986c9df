/*
 * Concrete binding for a number-list layout that takes its root, list and empty view from the
 * caller and adds only dirty-flag bookkeeping. invalidateAll() sets one bit and requests a rebind,
 * and executeBindings(), having no expressions, clears it. hasPendingBindings() reads the same
 * flag, and all three take the instance lock.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class ManageNumbersBinding extends ChatListBaseBinding {

    /**
     * No initializer, so it stays 0 and hasPendingBindings() reports false until invalidateAll() sets it.
     */
    public long dirtyFlags;

    /**
     * Ids take slots 1 to 4, with slot 0 left for the root.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.viewManageTitle, 1);
        viewIdIndexes.put(R.id.imgNumberList, 2);
        viewIdIndexes.put(R.id.tvManageNumber, 3);
        viewIdIndexes.put(R.id.rvNumber, 4);
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called outside the lock; the later rebind runs executeBindings(), which clears the bit.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags !=  0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id and does not keep the value.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    public ManageNumbersBinding(Object _bindingComponent, View _root,  ConstraintLayout clChatRoot,  RecyclerView recycleView,  View emptyView) {
        // Passes the views on unchanged; this constructor never calls invalidateAll(), so nothing
        // is pending after construction.
        super(_bindingComponent, _root, clChatRoot, recycleView, emptyView);
    }
}
