/*
 * Binds a block-list layout to the views of AbstractBlockListBinding. viewIdMap gives each view id
 * a slot, mapBindings fills a 10-slot array from the root, and the private constructor passes
 * selected slots to the superclass. dirtyFlags starts with all bits set, becomes 0x2 when the
 * constructor calls invalidateAll, and drops to 0 in executeBindings, while hasPendingBindings
 * reports whether it is nonzero. setVariable accepts only id 23.
 */
package app.databinding2;

import ai.braw.common.widget.AITitleBar;
import ai.braw.setting.ui.block.AiBlockListVm;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class BlockListBinding extends AbstractBlockListBinding 
 {
    public long dirtyFlags = -1L;

    /**
     * Slots 1 to 9 hold the listed views and slot 0 the root, so mapBindings below is called with
     * 10.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {

        viewIdMap.put(R.id.aiTitleBar, 1);
        viewIdMap.put(R.id.rv, 2);
        viewIdMap.put(R.id.addBlockNumberIv, 3);
        viewIdMap.put(R.id.clBottom, 4);
        viewIdMap.put(R.id.guide, 5);
        viewIdMap.put(R.id.img_all, 6);
        viewIdMap.put(R.id.tv_all, 7);
        viewIdMap.put(R.id.img_delete, 8);
        viewIdMap.put(R.id.tv_delete, 9);
    }

    public BlockListBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, viewIdMap));
    }

    private BlockListBinding(View root, Object[] bindings) {
        // Arguments are picked by viewIdMap slot, not in order. bindings[3] is
        // R.id.addBlockNumberIv for addBlockNumberButton, bindings[4] is R.id.clBottom for
        // bottomLayout, and bindings[2] is R.id.rv for recyclerView.
        super(null, root,
                (ImageView) bindings[3],
                (AITitleBar) bindings[1],
                (ConstraintLayout) bindings[4],
                (ImageView) bindings[6],
                (ImageView) bindings[8],
                (RecyclerView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[9]);
        // views without a field are still type-checked
        Guideline guide = (Guideline) bindings[5];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up from the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Clearing the flags under the lock marks the binding as up to date. No view is
                // written here.
                dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, so no observed field triggers a rebind.
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the all-bits start value with 0x2, under the same lock that hasPendingBindings() reads
            // with.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the id of the view model variable
        if (23 == variableId) {
                // For id 23 the value is only cast, so a non-null value of another type throws
                // ClassCastException. Any other id gives false.
                AiBlockListVm viewModel = (AiBlockListVm) variable;
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }
}
