/*
 * Maps an inflated list-with-title view into its binding. mapBindings fills three slots using the
 * two-entry id table. The private constructor casts slot 2 to the list and slot 1 to the title
 * bar, then tags the root and requests a rebind. dirtyFlags starts at -1 and is cleared only by
 * executeBindings.
 */
package app.databinding;

import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class ListTitleBinding extends ListTitleBaseBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.title, 1);
        idMap.put(R.id.info, 2);
    }

    public ListTitleBinding(View view) {
        // 3 slots: the root at 0, the title id at 1 and the info id at 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, idMap));
    }

    // bindings holds the layout's views by index, the root at 0
    private ListTitleBinding(View view, Object[] bindings) {
        // The view with the info id becomes listRecyclerView; a view of a different type there
        // throws ClassCastException.
        super(null, view, (RecyclerView) bindings[2], (AITitleBar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets a lookup of this view's binding by the dataBinding key return this instance.
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags from -1 to 1 and schedules the rebind that clears it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings, which sets the flag back to 0.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
