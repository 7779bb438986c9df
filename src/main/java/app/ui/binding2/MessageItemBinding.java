/*
 * Binds a message row, which has no binding expressions. mapBindings puts the message and trans
 * text views into slots 1 and 2 of a three-slot array, and the base class keeps them. The root
 * LinearLayout has its layout tag cleared and is tagged with this object. A single dirty flag
 * records a requested rebind until executeBindings clears it.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class MessageItemBinding extends MessageItemBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.message, 1);
        viewIds.put(R.id.trans, 2);
    }

    public MessageItemBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
    }

    // bindings holds the mapped views of the layout; index 0 is the root
    private MessageItemBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object.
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
        // There are no observed fields, so change notices never mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        return true;
    }
}
