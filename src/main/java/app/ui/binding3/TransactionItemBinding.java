package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

/**
 * Binds a row with six mapped views; each one's position in the bindings array comes from
 * sViewsWithIds.
 */
public final class TransactionItemBinding extends ProductInfoBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // Index of each bound view id in the bindings array.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.creditNum, 4);
        sViewsWithIds.put(R.id.credit, 5);
        sViewsWithIds.put(R.id.type, 6);
    }

    public TransactionItemBinding(View root) {
        // The array has 7 slots: the highest mapped index, 6, plus slot 0 for the root view.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    /**
     * bindings[0] must be a LinearLayout, or the cast below throws ClassCastException. R.id.credit
     * at index 5 is looked up but never passed on.
     */
    private TransactionItemBinding(View root, Object[] bindings) {
        super(null, root, (TextView)bindings[4], (View)bindings[1], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[6]);
        // Any nonzero value means a rebind is pending. invalidateAll() below replaces it with 1.
        this.mDirtyFlags = -1;
        ((LinearLayout)bindings[0]).setTag(null);
        // The tag is set before invalidateAll(), so the binding is already attached to root when requestRebind() runs.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // The flag is set under the lock, but requestRebind() is called after the lock is released.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
