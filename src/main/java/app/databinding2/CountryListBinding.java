/*
 * Binds the country list screen. The public constructor maps the view tree into eight slots using
 * the id table. The private constructor hands the recycler, index layout, search row and title
 * text to IndexListBindingBase2, clears the root's binding tag, registers this binding on the root
 * and marks everything dirty. Since no layout variables exist, executeBindings only clears the
 * dirty bit.
 */
package app.databinding2;

import ai.braw.common.widget.indexlayout.IndexLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class CountryListBinding extends IndexListBindingBase2 {

    /**
     * Slots 1 to 7 follow the order the ids are put here; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aiTitleBar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.titleHint, 3);
        sViewsWithIds.put(R.id.llSearch, 4);
        sViewsWithIds.put(R.id.searchEt, 5);
        sViewsWithIds.put(R.id.countrysRv, 6);
        sViewsWithIds.put(R.id.indexLayout, 7);
    }

    public long mDirtyFlags = -1L;

    public CountryListBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private CountryListBinding(View root, Object[] bindings) {
        // Base parameters are taken out of slot order: slot 6 is the list, 7 the index bar, 4 the
        // search row and 2 the title.
        super(null, root, (RecyclerView) bindings[6], (IndexLayout) bindings[7]
            , (LinearLayout) bindings[4], (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 alone marks the whole binding dirty, since there are no variables to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
