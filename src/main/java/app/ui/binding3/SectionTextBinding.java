package app.ui.binding3;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;

import app.binding.TextBindingBase;

import com.aiphone.secondphonenumber.R;

/**
 * Unlike the other bindings, this constructor neither sets dirtyFlags nor calls a1. dirtyFlags
 * therefore starts at 0, and Y0 returns false until a1 runs.
 */
public final class SectionTextBinding extends TextBindingBase {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public SectionTextBinding(Object component, View root, Object value, View var) {
        super(component, root, value, var);
    }

    @Override
    public final boolean j1(int variableId, BaseViewModel var) {
        return true;
    }

    @Override
    public final boolean d1(int localFieldId, int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean Y0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void a1() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        f1();
    }

    @Override
    public final void V0() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        // The only slot is 1, section_text.
        viewIds.put(R.id.section_text, 1);
    }
}
