/*
 * Implements the binding hooks for a section text layout on top of TextBindingBase. The
 * constructor only forwards its four arguments, and the overrides keep a single dirty flag that
 * invalidateAll sets to 1 and executeBindings clears. viewIds maps section_text to slot 1.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;

import app.binding.TextBindingBase;

import com.aiphone.secondphonenumber.R;

public final class SectionTextBinding extends TextBindingBase {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public SectionTextBinding(Object component, View root, Object value, View var) {
        // Unlike the other bindings in this package, this constructor neither maps views nor calls
        // invalidateAll itself.
        super(component, root, value, var);
    }

    @Override
    public final boolean setVariable(int variableId, Object var) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // requestRebind below schedules executeBindings, which resets the flag to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.section_text, 1);
    }
}
