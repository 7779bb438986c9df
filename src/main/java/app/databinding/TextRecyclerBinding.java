/*
 * Binds a layout with a text view and a list. mapBindings fills a three-slot array from the
 * two-entry id table. The private constructor passes only the list up to RecyclerBaseBinding,
 * while the text view is cast and kept in a local. After tagging the root it calls invalidateAll,
 * and rebinds only reset dirtyFlags.
 */
package app.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class TextRecyclerBinding extends RecyclerBaseBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.textView, 1);
        idMap.put(R.id.recyclerView, 2);
    }

    public TextRecyclerBinding(View view) {
        // Slot 0 is the root, 1 the textView id and 2 the recyclerView id.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, idMap));
    }

    // bindings holds the layout's views by index, the root at 0
    private TextRecyclerBinding(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[2]);
        // The cast still requires the view at slot 1 to be a TextView.
        TextView textView = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes this the binding returned for the root view by the dataBinding key.
        view.setTag(R.id.dataBinding, this);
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
        // Schedules executeBindings, which clears the flag that was just set.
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
