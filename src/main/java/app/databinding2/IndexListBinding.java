/*
 * Binds an indexed list layout made of a title, search icon, hint, RecyclerView and IndexLayout.
 * mapBindings fills a six-slot array using idMap, with the root LinearLayout in slot 0. The
 * constructor passes all five views to IndexListBindingBase, tags the root and marks the binding
 * pending. No variable or field is bound, so a rebind only clears the flags.
 */
package app.databinding2;

import ai.braw.common.widget.indexlayout.IndexLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class IndexListBinding extends IndexListBindingBase {
    /**
     * Ids take slots 1 to 5; slot 0 is left for the root.
     */
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.search, 2);
        sparseIntArray.put(R.id.hint, 3);
        sparseIntArray.put(R.id.recyclerView, 4);
        sparseIntArray.put(R.id.indexLayout, 5);
    }

    public IndexListBinding(View view) {
        this(view, mapBindings(null, view, 6, null, idMap));
    }

    private IndexListBinding(View view, Object[] bindings) {
        // Slots are passed in the order 1, 5, 4, 2, 3. Any change to idMap must be matched here.
        super(null, view, (TextView) bindings[1], (IndexLayout) bindings[5], (RecyclerView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final synchronized void executeBindings() {
        // Runs after invalidateAll's requestRebind; resetting to 0 keeps hasPendingBindings false
        // until the next invalidate.
        this.dirtyFlags = 0L;
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        return this.dirtyFlags != 0;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object baseViewModel) {
        return true;
    }
}
