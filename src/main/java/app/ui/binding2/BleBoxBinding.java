/*
 * Binds the bleBox layout, which has no binding expressions. mapBindings uses viewIds to collect
 * the layout's views into a three-slot array. The button from slot 2 goes to the base class, and
 * the root is tagged with this object. The dirty flag only records whether a rebind was requested:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

public final class BleBoxBinding extends ButtonBaseBinding2 {
    /**
     * Maps each layout id to its array slot; bleBoxTitle gets slot 1, but no field keeps that
     * view.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.bleBoxTitle, 1);
        viewIds.put(R.id.button, 2);
    }

    public BleBoxBinding(View root) {
        // The array has three slots: the root at 0 plus the two mapped ids.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
    }

    // bindings holds the mapped views of the layout; index 0 is the root
    private BleBoxBinding(View root, Object[] bindings) {
        super(null, root, (AIButton) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        return true;
    }
}
