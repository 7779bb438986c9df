/*
 * Concrete binding for a single-text layout that passes the caller's TextView to the base class
 * and adds only dirty-flag bookkeeping. invalidateAll() marks the binding and requests a rebind,
 * hasPendingBindings() reads the mark, and executeBindings() clears it, each under the instance
 * lock.
 */
package app.ui.binding2;


import android.view.View;
import android.widget.TextView;

public final class PlaceholderTextBinding extends SingleTextBinding {

    /**
     * The constructor never invalidates, so the flag stays 0 and hasPendingBindings() is false
     * until invalidateAll() runs.
     */
    public long dirtyFlags;


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit marks it dirty, and executeBindings() clears it again.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags !=  0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id and does not keep the value.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    public PlaceholderTextBinding(Object _bindingComponent, View _root,  TextView textItem) {
        // The single TextView goes straight to the base field.
        super(_bindingComponent, _root, textItem);
    }
}
