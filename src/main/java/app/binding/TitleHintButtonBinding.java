/*
 * Binds a layout of a title, a hint and an AIButton by handing the three views found by id to
 * ImageTitleBaseBinding; it declares no variables or expressions. Rebinding only clears
 * dirtyFlags, so the views are never changed after construction.
 */
package app.binding;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class TitleHintButtonBinding extends ImageTitleBaseBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        // The ids fill slots 1 to 3, and slot 0 is the root ConstraintLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.hint, 2);
        viewIdMap.put(R.id.button, 3);
    }

    public TitleHintButtonBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    // The mapped views are handed to the super constructor, so they are looked up first.
    private TitleHintButtonBinding(View root, Object[] bindings) {
        // The views are passed as button, hint, title, then null, following the base constructor's
        // positions rather than the slot order.
        super(root, (View) (AIButton) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (Object) null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id even though no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
