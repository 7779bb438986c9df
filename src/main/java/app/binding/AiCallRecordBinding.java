/*
 * Wraps an inflated call-record layout. The constructor resolves the container and the list
 * through idMap, hands them to EmptyListBinding, registers itself on the root view and marks
 * itself dirty. No view takes data, so a rebind only clears dirtyFlags, and setVariable accepts
 * one id without storing anything.
 */
package app.binding;

import ai.braw.aicall.record.AiCallRecordVm;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class AiCallRecordBinding extends EmptyListBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slot 0 is kept for the
     * root, which is why the array size passed below is 3.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.emptyContainer, 1);
        idMap.put(R.id.recyclerView, 2);
    }

    public AiCallRecordBinding(View root) {

        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, idMap));

    }


    private AiCallRecordBinding(View root, Object[] bindings) {

        // Slot 1 is wrapped in a ViewRootHolder only when the layout contains it; otherwise
        // emptyState is null.
        super(null,
                root,
                (bindings[1] != null) ? new ViewRootHolder(1, (LinearLayout) bindings[1], (LinearLayout) bindings[1]) : null,
                (RecyclerView) bindings[2]
        );
        
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets a later lookup on that view return this
        // instance.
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
        // Only id 23 returns true, and any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (23 == variableId) {
            // the view model is accepted but not bound to any view
            AiCallRecordVm vm = (AiCallRecordVm) variable;
        } else {
            variableSet = false;
        }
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
            // Replaces the initial -1, so hasPendingBindings stays true until executeBindings
            // resets it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
