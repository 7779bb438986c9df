/*
 * Finds a search layout's views through a static table of view ids and hands them to the
 * SearchListBinding base as typed fields. No expressions are bound. The dirty flag only records
 * that a first pass is pending: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package app.databinding2;

import app.binding.SearchListBinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class ConversationSearchBinding extends SearchListBinding {
    public long mDirtyFlags;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root, so the indices here run from 1 to 6.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.ll_search, 1);
        sViewIds.put(R.id.searchEt, 2);
        sViewIds.put(R.id.iv_del, 3);
        sViewIds.put(R.id.tv_cancel, 4);
        sViewIds.put(R.id.rv_conversation, 5);
        sViewIds.put(R.id.noInfo, 6);
    }

    public ConversationSearchBinding(View root) {
        // Seven slots cover the root at 0 plus the six ids in sViewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewIds));
    }

    private ConversationSearchBinding(View root, Object[] bindings) {
        // The base receives slot 3 first, then slots 6, 5, 2 and 4, so any change to the table
        // needs matching casts here.
        super(null, root, (ImageView) bindings[3], (TextView) bindings[6], (RecyclerView) bindings[5], (EditText) bindings[2], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Tags the root with this binding so the library can find this instance from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
