/*
 * Binds a layout with a FrameLayout root to PlainBaseBinding. Construction scans the tree into
 * seven slots and uses only the root from them. It then clears the root's tag, registers the
 * binding on the root view and marks it dirty. Later binding passes just clear the dirty flag.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding2.PlainBaseBinding;

import com.aiphone.secondphonenumber.R;

public final class NumberBinding extends PlainBaseBinding {

    
    /**
     * Six ids at slots 1 to 6; the array has seven entries because slot 0 holds the root.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.img, 1);
        viewIndexMap.put(R.id.bot_view, 2);
        viewIndexMap.put(R.id.title, 3);
        viewIndexMap.put(R.id.number, 4);
        viewIndexMap.put(R.id.sub_title, 5);
        viewIndexMap.put(R.id.txt_continue, 6);
    }

    /**
     * -1 sets every bit; the constructor's invalidateAll replaces it with 1 before construction
     * ends.
     */
    public long dirtyFlags = -1L;

    public NumberBinding(View root) {
        this(root, mapBindings(null, root, 7, null, viewIndexMap));
    }

    // Views are looked up before the base binding is built.
    private NumberBinding(View root, Object[] bindings) {
        super(null, 0, root);
        ((FrameLayout) bindings[0]).setTag(null);

        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it from
        // the root view later.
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
