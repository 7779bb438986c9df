/*
 * Wraps a section label that the caller passes in directly and binds no variables, so its dirty
 * flag only tracks whether executeBindings has run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;



/**
 * Binding of item_trans_lan_title, built by the setting module mapper.
 */
public final class LabelBinding extends AbstractLabelBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Left empty, because the label comes in through the constructor instead of being looked
        // up by id.
        sViewsWithIds = new SparseIntArray();
    }

    public long mDirtyFlags = -1L;

    /**
     * Does not tag the root or call invalidateAll, so mDirtyFlags keeps its starting -1 and
     * hasPendingBindings is true until the first executeBindings.
     */
    public LabelBinding(Object bindingComponent, View root, TextView label) {
        super(bindingComponent, root, label);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
