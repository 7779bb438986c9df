/*
 * Binds a recording list screen, which has no binding expressions. mapBindings finds the title bar
 * and the RecyclerView at slots 1 and 2 of a three-slot array, and the base class keeps both. The
 * root's layout tag is cleared before the root is tagged with this object. invalidateAll sets the
 * single dirty flag and schedules a rebind, and executeBindings responds by clearing it.
 */
package app.ui.binding2;

import ai.braw.common.widget.AITitleBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class RecordListBinding extends ListBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.listView, 2);
    }

    public RecordListBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
    }

    // bindings holds the mapped views of the layout; index 0 is the root
    private RecordListBinding(View root, Object[] bindings) {
        // The base takes the list first and the title bar second, the reverse of their slot order.
        super(null, root, (RecyclerView) bindings[2], (AITitleBar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object viewModel) {
        return true;
    }
}
