/*
 * Binds a layout with an empty-state panel and a list. mapBindings fills a four-slot array from
 * idMap, and the constructor passes slots 1 and 3 to EmptyStateBaseBinding and casts slot 2 only
 * to check its type. No data is bound, so a rebind just clears dirtyFlags.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class EmptyTransBinding extends EmptyStateBaseBinding {

    public static final SparseIntArray idMap = new SparseIntArray();

    // Dirty tracking
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.emptyRl, 1);
        idMap.put(R.id.img_empty, 2);
        idMap.put(R.id.rv_trans, 3);
    }

    public EmptyTransBinding(View root) {

        // 4 slots: the root at 0 plus the three ids in idMap.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, idMap));

    }


    private EmptyTransBinding(View root, Object[] bindings) {

        // A ClassCastException here means R.id.emptyRl is not a RelativeLayout or R.id.rv_trans is
        // not a RecyclerView in the inflated layout.
        super(null,
                root,
                (RelativeLayout) bindings[1],
                (RecyclerView) bindings[3]
        );
        
        // The base binding does not keep the empty image, but its type is still checked
        ImageView emptyImage = (ImageView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Storing the binding on the root lets a later lookup for this view reuse it.
        // invalidateAll then schedules the first rebind, which does nothing but clear dirtyFlags.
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
            // Replaces the initial -1 with 0x1, which keeps hasPendingBindings true until
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
