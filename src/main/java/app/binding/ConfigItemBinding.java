/*
 * Binds a config list item whose title, hint and config views are found by resource id in slots 1
 * to 3. It keeps a dirty flag like the other bindings, but executeBindings only clears it, and
 * setVariable stores a LiveKitConfig in extraView for variable id 15 without scheduling a pass, so
 * this class writes to no view.
 */
package app.binding;

import ai.braw.common.model.LiveKitConfig;
import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class ConfigItemBinding extends AnimatedStatusBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 and is set to 0x2 by invalidateAll in the constructor; only hasPendingBindings
     * reads it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.hint, 2);
        sViewsWithIds.put(R.id.config, 3);
    }

    public ConfigItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ConfigItemBinding(View root, Object[] bindings) {
        super(null, root
                , (AIButton) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (15 == variableId) {
            extraView = (LiveKitConfig) (Object) variable;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
