/*
 * Binding for a message and translation text pair whose views the caller passes in directly,
 * without mapBindings. It has no expressions, so its methods only set, test and clear a dirty
 * flag.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class TransTextItemBinding extends TextPairBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0 because the constructor never calls invalidateAll, so hasPendingBindings returns
     * false until invalidateAll is called.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.tvMessage, 1);
        viewIds.put(R.id.trans, 2);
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

    /**
     * The ConstraintLayout and both texts go to the base class exactly as given.
     */
    public TransTextItemBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout,
            AppCompatTextView tvMessage, AppCompatTextView trans) {
        super(bindingComponent, root, constraintLayout, tvMessage, trans);
    }
}
