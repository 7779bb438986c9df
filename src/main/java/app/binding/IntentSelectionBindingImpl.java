/*
 * Concrete binding for the intent picker. It maps a five-slot view array whose slot 0 is the
 * RelativeLayout root, passes the views to the abstract base, then marks itself dirty. setVariable
 * recognises only variable id 23, which it expects to hold the selection view model.
 * executeBindings takes and clears the dirty bits without updating any view.
 */
package app.binding;

import ai.braw.aicall.ui.pre_info.AICallIntentSelectionViewModel;
import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class IntentSelectionBindingImpl extends IntentSelectionBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.btnContinue, 4);
    }

    /**
     * Starts as all ones, and invalidateAll later replaces it with the value 2. Either value keeps
     * hasPendingBindings true until executeBindings zeroes it.
     */
    public long dirtyFlags = -1L;

    public IntentSelectionBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private IntentSelectionBindingImpl(View root, Object[] bindings) {
        super(null, root
                , (AIButton) bindings[4]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]);
        // rootLayout is the root view taken from slot 0. Its plain tag is cleared, while the keyed
        // dataBinding tag set on the next line points back to this binding.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        switch (variableId) {
            case 23:
                // A value of another type throws ClassCastException here, while null passes the
                // cast and is accepted.
                AICallIntentSelectionViewModel viewModel = (AICallIntentSelectionViewModel) variableValue;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
