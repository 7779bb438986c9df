/*
 * Binds a layout with a title bar, a tip text and a list. The static table assigns those ids to
 * slots 1 to 3, and mapBindings returns four slots with the root at 0. The constructor passes slot
 * 3 and slot 1 to the base class. It then tags the root and sets dirtyFlags to 1 through
 * invalidateAll, and executeBindings clears it when it runs.
 */
package app.databinding;

import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class TipListBinding extends TipListBaseBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        idMap.put(R.id.title_bar, 1);
        idMap.put(R.id.tv_tip, 2);
        idMap.put(R.id.listView, 3);
    }

    public TipListBinding(View view) {
        // 4 covers the root and the three mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, idMap));
    }

    // bindings holds the layout's views by index, the root at 0
    private TipListBinding(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[3], (AITitleBar) bindings[1]);
        // Slot 2 must be a TextView or the cast throws ClassCastException.
        TextView tvTip = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key.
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
            // Any non-zero value, including the starting -1, counts as pending.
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
