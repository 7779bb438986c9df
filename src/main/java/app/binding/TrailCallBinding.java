/*
 * Resolves five views of an inflated layout through idMap into a six-slot array and passes them to
 * ContactOptionsBinding in a fixed order, then registers itself on the root and marks itself
 * dirty. No data is bound, so a rebind only clears dirtyFlags.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class TrailCallBinding extends ContactOptionsBinding {

    public static final SparseIntArray idMap = new SparseIntArray();

    // Dirty tracking
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.tvTrailCallExpTitle, 1);
        idMap.put(R.id.tvTrailCallExpDesc, 2);
        idMap.put(R.id.imgTrailCall, 3);
        idMap.put(R.id.view, 4);
        idMap.put(R.id.imgArrow, 5);
    }

    public TrailCallBinding(View root) {

        // 6 slots: the root at 0 plus slots 1 to 5 from idMap.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, idMap));

    }


    private TrailCallBinding(View root, Object[] bindings) {

        // Arguments run 5, 3, 2, 1, 4, not slot order: R.id.imgArrow (slot 5) comes first and the
        // plain View at R.id.view (slot 4) comes last.
        super(null,
                root,
                (ImageView) bindings[5],
                (ImageView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (View) bindings[4]
        );
        

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // mark every binding dirty, then schedule a rebind
        synchronized (this) {
            // Replaces the initial -1 with 0x1 before requestRebind, which keeps
            // hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }
}
