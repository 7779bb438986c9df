package app.binding;

import ai.braw.common.base.vm.BaseViewModel;

import android.view.View;
import android.widget.TextView;

/**
 * Wraps a single text view with no variables; an update pass only clears pending state.
 */
public final class SingleTextBindingImpl extends TitleOnlyBinding  {

    /**
     * Starts at 0, so nothing is pending until a1 sets bit 0x1.
     */
    public long mDirtyFlags;

    public SingleTextBindingImpl(Object bindingComponent, View root, TextView text) {
        super(bindingComponent, root, text);
    }

    @Override
    public final void a1() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        f1();
    }

    @Override
    public final boolean Y0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing anything.
     */
    @Override
    public final boolean j1(int variableId, BaseViewModel variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean d1(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void V0() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
