/*
 * Binds a LinearLayout-rooted layout that holds a button, a text view and a copy container. The
 * public constructor collects views from the inflated root by the ids in sViewIds, and the private
 * one hands them to AbstractCdKeyBinding and registers the binding on the root. No variables are
 * bound, so the dirty flag is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class CdKeyBinding extends AbstractCdKeyBinding  {

    // Maps layout view ids to their slot in the bindings array.
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.title, 1);
        sViewIds.put(R.id.copyLayout, 2);
        sViewIds.put(R.id.cdKey, 3);
        sViewIds.put(R.id.button, 4);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1, so a new
     * instance reports one pending rebind until executeBindings runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public CdKeyBinding(View root)  {
        // Array size 5 covers the four mapped ids in slots 1 to 4 plus slot 0, which the private
        // constructor reads as the root LinearLayout.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewIds));
    }
    private CdKeyBinding(View root, Object[] bindings) {
        super(null, root,
        (AIButton) bindings[4], (TextView) bindings[3], (RelativeLayout) bindings[2]);

        ((LinearLayout) bindings[0]).setTag(null);

        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return
        // this instance later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
    public final boolean setVariable(int variableId, Object variable) {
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
