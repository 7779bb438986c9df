/*
 * Binds a layout with a type-name text and a filter-tags view, both found by id in a 3-slot
 * view-tree walk. The filter-tags view goes to FilterTagsBinding's field and the text stays in a
 * local. There are no variables, so a rebind only clears the dirty flag.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class TypeNameBinding extends FilterTagsBinding {

    /**
     * The ids take slots 1 and 2; slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.typeName, 1);
        sViewsWithIds.put(R.id.view_filter_tags, 2);
    }

    public TypeNameBinding(View view) {
            this(null, view, mapBindings(null, view, 3, null, sViewsWithIds));
    }
    private TypeNameBinding(Object bindingComponent, View root, Object[] bindings) {
        // The base looks up its loading view by id inside its own constructor, before this
        // constructor's body runs.
        super(bindingComponent, root
            , (ai.braw.aichat.ui.inbox.view.FilterTagsView) bindings[2]
            );
        TextView typeName = (TextView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 over the all-ones initial value and queues one rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public final boolean setVariable(int variableId, Object variable)  {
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
