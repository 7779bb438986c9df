package app.ui.binding2;

import ai.braw.common.base.vm.BaseViewModel;

import android.view.View;
import android.widget.TextView;

/**
 * Binding with one text view and no variables.
 */
public final class PlaceholderTextBinding extends SingleTextBinding {

    public long dirtyFlags;


    @Override
    public final void a1() {
        synchronized(this) {
                // One bit marks it dirty, and V0() clears it again.
                dirtyFlags = 0x1L;
        }
        f1();
    }

    @Override
    public final boolean Y0() {
        synchronized(this) {
            return dirtyFlags !=  0;
        }
    }

    @Override
    public final boolean j1(int variableId, BaseViewModel variable) {
        boolean variableSet = true;
        // Reports success for every id, though nothing is stored.
        return variableSet;
    }

    @Override
    public final boolean d1(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void V0() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    public PlaceholderTextBinding(Object _bindingComponent, View _root,  TextView textItem) {
        super(_bindingComponent, _root, textItem);
    }
}
