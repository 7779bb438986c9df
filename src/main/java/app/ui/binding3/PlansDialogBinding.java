/*
 * Binds a plans dialog with a RelativeLayout root, looking up seven ids into an eight-slot array
 * and passing five of the views to PlansBaseBinding. Construction clears the root tag, stores the
 * binding on the root and marks it dirty so a rebind is scheduled. Rebinding only resets that
 * flag.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class PlansDialogBinding extends PlansBaseBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.close, 1);
        viewIndexMap.put(R.id.title, 2);
        viewIndexMap.put(R.id.tv_desc, 3);
        viewIndexMap.put(R.id.rv_plans, 4);
        viewIndexMap.put(R.id.btn_next, 5);
        viewIndexMap.put(R.id.txt_terms, 6);
        viewIndexMap.put(R.id.txt_privacy, 7);
    }

    /**
     * Starts with every bit set, drops to 1 in the constructor, then to 0 after the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public PlansDialogBinding(View root) {
        this(root, mapBindings(null, root, 8, null, viewIndexMap));
    }

    // Views are looked up once and then handed to the base binding.
    private PlansDialogBinding(View root, Object[] bindings) {
        // Slot mapping: 5 btn_next to button, 1 close to imageView, 4 rv_plans to recyclerView, 7
        // txt_privacy to titleText and 6 txt_terms to descText; the title and tv_desc views at
        // slots 2 and 3 are not passed.
        super(
                null,
                root,
                ((AIButton) bindings[5]),
                ((ImageView) bindings[1]),
                ((RecyclerView) bindings[4]),
                ((TextView) bindings[7]),
                ((TextView) bindings[6]));
        ((RelativeLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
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
    public final boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        switch (index) {
            default:
                {
                    return false;
                }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean _localize = true;

        return _localize;
    }
}
