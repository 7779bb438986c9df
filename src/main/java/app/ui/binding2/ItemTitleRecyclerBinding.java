/*
 * Binds an item with a title text view and a RecyclerView inside a root ConstraintLayout, and
 * passes both to TextBindingBase. It has no variables and no observed fields. mDirtyFlags only
 * records invalidateAll until executeBindings zeroes it.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextBindingBase;

import com.aiphone.secondphonenumber.R;

public final class ItemTitleRecyclerBinding extends TextBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public ItemTitleRecyclerBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ItemTitleRecyclerBinding(View root, Object[] bindings) {
        // The base takes the RecyclerView (slot 2) before the TextView (slot 1).
        super(null, root, (RecyclerView) bindings[2], (TextView) bindings[1]);
        // Nonzero from the start; invalidateAll below replaces it with 1.
        this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Returns true for every id and stores nothing, so every setVariable call reports success.
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
