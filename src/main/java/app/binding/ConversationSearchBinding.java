/*
 * Binds the conversation search screen, whose six views (search bar, text field, delete icon,
 * cancel text, result list and empty-state text) are found by resource id and passed to
 * SearchListBinding. No data is bound: invalidateAll sets one flag, executeBindings only clears
 * it, and setVariable returns true for every id without storing anything.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class ConversationSearchBinding extends SearchListBinding  {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6; slot 0 is the root ConstraintLayout, found without an id entry.
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.searchEt, 2);
        sViewsWithIds.put(R.id.iv_del, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.rv_conversation, 5);
        sViewsWithIds.put(R.id.noInfo, 6);
    }

    public ConversationSearchBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ConversationSearchBinding(View root, Object[] bindings) {
        // Arguments follow the base class's constructor order, which is why the slot numbers
        // appear out of sequence.
        super(null, root
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[5]
                , (EditText) bindings[2]
                , (TextView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
