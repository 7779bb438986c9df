/*
 * Binds a sheet layout with a ConstraintLayout root, handing its bot_view, sub_title, title and
 * txt_continue views to AnimatedStatusBinding in that order. Construction looks the views up once,
 * clears the root tag, stores the binding on the root under R.id.dataBinding and marks it dirty.
 * Later binding passes only reset the flag.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AnimatedStatusBinding;

import com.aiphone.secondphonenumber.R;

public final class BottomSheetBinding extends AnimatedStatusBinding {

    
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.bot_view, 1);
        viewIndexMap.put(R.id.title, 2);
        viewIndexMap.put(R.id.sub_title, 3);
        viewIndexMap.put(R.id.txt_continue, 4);
    }

    /**
     * All 64 bits are set until the constructor's invalidateAll writes 1; executeBindings then
     * clears it to 0, and only then does hasPendingBindings turn false.
     */
    public long dirtyFlags = -1L;

    public BottomSheetBinding(View root) {
        this(root, mapBindings(null, root, 5, null, viewIndexMap));
    }

    // Views are looked up once and then handed to the base binding.
    private BottomSheetBinding(View root, Object[] bindings) {
        // The sub_title view is passed before the title view, so the base receives slot 3 ahead of
        // slot 2.
        super(null, root, ((View) bindings[1]),
                ((TextView) bindings[3]),
                ((TextView) bindings[2]),
                ((TextView) bindings[4]));
        ((ConstraintLayout) bindings[0]).setTag(null);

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
            default: {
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
