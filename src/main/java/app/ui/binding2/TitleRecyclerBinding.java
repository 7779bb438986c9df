/*
 * Binds a ConstraintLayout-rooted layout and exposes its RecyclerView through
 * AbstractTitleRecyclerBinding. The public constructor maps two ids from the inflated tree into
 * slots, and the private one passes the recycler on, clears the root's tag, registers the binding
 * on the root and marks it dirty. The dirty flag is then the only state: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings checks it.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class TitleRecyclerBinding extends AbstractTitleRecyclerBinding  {

    // Maps layout view ids to their slot in the bindings array.
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.title_bar, 1);
        sViewIds.put(R.id.recyclerView, 2);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public TitleRecyclerBinding(View root)  {
        // Three slots: two mapped ids in slots 1 and 2, plus slot 0 for the root ConstraintLayout.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewIds));
    }
    private TitleRecyclerBinding(View root, Object[] bindings) {
        super(null, root,
        (RecyclerView) bindings[2]        );

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Registering under R.id.dataBinding lets DataBindingUtil.getBinding(root) find this
        // instance from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the flag inside the lock keeps the answer consistent with a concurrent
            // invalidateAll or executeBindings, which write it under the same lock.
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
