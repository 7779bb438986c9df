/*
 * Binds a single-TextView layout with no variables: setVariable accepts any id and stores nothing,
 * and executeBindings only clears the dirty flags.
 */
package app.binding;


import android.view.View;
import android.widget.TextView;

public final class SingleTextBindingImpl extends TitleOnlyBinding  {

    /**
     * Starts at 0 and the constructor never calls invalidateAll, so hasPendingBindings is false
     * until invalidateAll sets 0x1.
     */
    public long mDirtyFlags;

    public SingleTextBindingImpl(Object bindingComponent, View root, TextView text) {
        super(bindingComponent, root, text);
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
}
