/*
 * Concrete binding for a subscription item row. mapBindings resolves the root and four tagged
 * children, and the constructor passes them to SimpleDialogBindingBase. No variables are observed,
 * so mDirtyFlags only records whether a rebind is pending: invalidateAll sets it to 1 and
 * executeBindings clears it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

/**
 * Binding of layout_manage_subscribe_item.
 */
public final class LayoutManageSubscribeItemBinding extends SimpleDialogBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.actionText, 4);
    }

    public long mDirtyFlags = -1L;

    public LayoutManageSubscribeItemBinding(View root) {
        // The count 5 is root slot 0 plus indexes 1–4. It has to stay above the largest index in
        // sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private LayoutManageSubscribeItemBinding(View root, Object[] bindings) {
        // bindings[0] is the root itself, so the base receives the same view as both root and
        // ConstraintLayout.
        super(null, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // Clears the plain tag before this binding is stored under R.id.dataBinding.
        root.setTag(null);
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
            return mDirtyFlags != 0L;
        }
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
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing, so a call never fails and never changes
        // anything.
        return true;
    }
}
