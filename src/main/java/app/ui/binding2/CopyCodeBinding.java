/*
 * Binds the copy-code layout. The public constructor maps the ids in viewIdIndexes under the root
 * in one pass, hands three of those views to the base class, tags the root with this binding and
 * requests a first rebind. Because there are no expressions, executeBindings() only clears
 * dirtyFlags; invalidateAll() sets that flag and hasPendingBindings() reads it, both under the
 * instance lock.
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

public final class CopyCodeBinding extends CopyCodeBaseBinding {

    /**
     * The constructor's invalidateAll() call sets it to 0x1, replacing this value.
     */
    public long dirtyFlags = -1L;

    // Maps layout view ids to their slot in the bindings array.
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.title, 1);
        viewIdIndexes.put(R.id.copyLayout, 2);
        viewIdIndexes.put(R.id.cdKey, 3);
        viewIdIndexes.put(R.id.button, 4);
    }


    public CopyCodeBinding(View touchView) {
        // 5 slots: slot 0 for the root and slots 1 to 4 for the mapped ids, with no binding
        // component and no included layouts.
        this(touchView, ViewDataBinding.mapBindings(null, touchView, 5, null, viewIdIndexes));
    }

    // Receives the child views resolved in a single pass over the layout.
    private CopyCodeBinding(View touchView, Object[] bindings) {
        // The base takes button, code text, then layout, so slots 4, 3 and 2 are passed in that
        // order; a view of another type throws ClassCastException.
        super(null, touchView, ((AIButton) bindings[4]), ((TextView) bindings[3]), ((RelativeLayout) bindings[2]));
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        touchView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id and does not keep the value.
        boolean variableSet = true;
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
}
