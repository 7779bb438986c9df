/*
 * Binds a row made of an AINormalOptionBar (id item) and a plain view (id view_line) inside a root
 * ConstraintLayout. The option bar becomes the base class field, and the view_line view is only
 * cast. Construction tags the root with this binding and marks it dirty. The dirty-flag overrides
 * then only record and clear pending rebinds, since no variables exist.
 */
package app.databinding;

import ai.braw.common.widget.AINormalOptionBar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class OptionBarItemBinding extends OptionBarBaseBinding {
    public long mDirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.item, 1);
        viewIdToIndex.put(R.id.view_line, 2);
    }
    public OptionBarItemBinding(View root) {
        // 3 is the two id slots plus slot 0 for the root layout.
        this(root, mapBindings(null, root, 3, null, viewIdToIndex));
    }

    private OptionBarItemBinding(View root, Object[] bindings) {
        super(null, root, ((AINormalOptionBar) bindings[1]));
        
        AINormalOptionBar optionBar = (AINormalOptionBar) bindings[1];
        // Bound view without a field in the base binding
        View lineView = (View) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // requestRebind lets the library schedule executeBindings, which resets the flag to 0.
        requestRebind();
    }
}
