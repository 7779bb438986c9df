/*
 * Binds a row holding a name TextView and a selected ImageView under a root RelativeLayout,
 * storing both in TextIconBaseBinding. Construction tags the root with this binding and marks it
 * dirty. With no variables, the overrides only record and clear whether a rebind is pending.
 */
package app.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class SelectableNameBinding extends TextIconBaseBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.name, 1);
        viewIdToIndex.put(R.id.selected, 2);
    }
    public SelectableNameBinding(View root) {
        this(root, mapBindings(null, root, 3, null, viewIdToIndex));
    }

    private SelectableNameBinding(View root, Object[] bindings) {
        // TextIconBaseBinding takes the root first and the component last. Slot 2 (selected)
        // becomes icon, slot 1 (name) becomes title, and the component is null.
        super(root, (ImageView) bindings[2], (TextView) bindings[1], null);
        
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }
    @Override
    public final boolean onFieldChange(int index, Object object, int field) { return false; }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        return false;
    }
    @Override
    public final boolean setVariable(int index, Object obj) {
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) { this.mDirtyFlags = 1; }
        requestRebind();
    }
}
