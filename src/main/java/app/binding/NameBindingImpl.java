package app.binding;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class NameBindingImpl extends ConstraintBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.name, 1);
    }

    /**
     * Starts at 0 and the constructor does not call a1, so Y0 reports no work until a1 runs.
     */
    public long dirtyFlags;

    public NameBindingImpl(Object component, View root, ConstraintLayout layout, TextView name) {
        super(component, root, layout, name);
    }
    @Override
    public final void V0() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void a1() {
        synchronized (this) {
            // Bit 1 marks a full rebind; V0 clears it without touching views.
            dirtyFlags = 1;
        }
        f1();
    }

    @Override
    public final boolean d1(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public final boolean Y0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean j1(int variableId, BaseViewModel variableValue) {
        return true;
    }
}
