/*
 * Binds a root LinearLayout and its title bar to a data-binding object. The public constructor
 * maps the view tree into a four-slot array. The private constructor hands the title bar to
 * TitleBarBinding, tags the root and calls invalidateAll, which sets bit 0x2 and asks for a
 * rebind. executeBindings only consumes the dirty bits.
 */
package app.databinding2;

import ai.braw.common.widget.AITitleBar;
import ai.braw.setting.ui.account.RenameVm;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class ActivitySetUpCallerIdBindingImpl extends TitleBarBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aiTB, 1);
        sViewsWithIds.put(R.id.editNumber, 2);
        sViewsWithIds.put(R.id.continueTv, 3);
    }

    public long mDirtyFlags = -1L;

    public ActivitySetUpCallerIdBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private ActivitySetUpCallerIdBindingImpl(View root, Object[] bindings) {
        // Slot 1, the title bar, is the only mapped view that is passed on and kept as a field.
        super(null, root, (AITitleBar) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the pending bits under the lock; no view is changed here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 23 returns true after a cast that throws ClassCastException for a non-null object
        // that is not a RenameVm; any other id returns false.
        if (23 == variableId) {
            RenameVm vm = (RenameVm) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
