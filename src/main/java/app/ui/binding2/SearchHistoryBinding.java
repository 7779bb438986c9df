/*
 * Binds a LinearLayout-rooted layout with a title bar, an edit text, a delete icon, a cancel text
 * view, a recycler and a linear container. The public constructor maps eight ids into slots, and
 * the private one casts the slots to the types ChatHistoryBaseBinding expects, clears the slot-0
 * root's tag, registers on the root and calls invalidateAll. mDirtyFlags, guarded by the instance
 * lock, is the only state the methods below change.
 */
package app.ui.binding2;

import ai.braw.common.widget.AITitleBar;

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

public final class SearchHistoryBinding extends ChatHistoryBaseBinding  {

    // Maps layout view ids to their slot in the bindings array.
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.title_bar, 1);
        sViewIds.put(R.id.search, 2);
        sViewIds.put(R.id.ll_search, 3);
        sViewIds.put(R.id.searchEt, 4);
        sViewIds.put(R.id.iv_del, 5);
        sViewIds.put(R.id.tv_cancel, 6);
        sViewIds.put(R.id.historyRecycler, 7);
        sViewIds.put(R.id.emptyView, 8);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public SearchHistoryBinding(View root)  {
        // Nine slots hold the eight ids mapped to slots 1 through 8, plus slot 0 for the root
        // LinearLayout.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewIds));
    }
    private SearchHistoryBinding(View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order. The first comes from
        // slot 8 (emptyView), and the title bar from slot 1 is sixth, so moving an id in sViewIds
        // means updating the matching index here.
        super(null, root,
        (LinearLayout) bindings[8], (RecyclerView) bindings[7], (ImageView) bindings[5], (ConstraintLayout) bindings[2], (EditText) bindings[4], (AITitleBar) bindings[1], (TextView) bindings[6]
        );

        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no variables or expressions to apply, so clearing the flag is all that makes
        // hasPendingBindings return false after a rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
