/*
 * Finds the language list and index bar in an inflated activity_trans_lan tree through the id
 * table and passes them to the base class. It binds no variables: executeBindings only clears the
 * dirty flag that invalidateAll set, so a rebind changes no view.
 */
package app.databinding2;

import ai.braw.common.widget.indexlayout.IndexLayout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

/**
 * Binding of activity_trans_lan.
 */
public final class ActivityTransLanBindingImpl extends ActivityTransLanBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countrysRv, 1);
        sViewsWithIds.put(R.id.indexLayout, 2);
    }

    public long mDirtyFlags = -1L;

    public ActivityTransLanBindingImpl(View root) {
        // Array size 3 is one more than the highest index read, which is 2 for indexLayout.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ActivityTransLanBindingImpl(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[1], (IndexLayout) bindings[2]);
        // Clears the tag that mapBindings read, then stores this binding under R.id.dataBinding so
        // it can be found again from the root view.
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
        // Accepts any variable id and keeps none of the values.
        return true;
    }
}
