/*
 * Binds a list layout with a close icon, a title and a RecyclerView. mapBindings fills a four-slot
 * array using idMap, with the root LinearLayout in slot 0, and the three views go to
 * ImageTitleBaseBinding as image, list, title. The binding tags the root, starts pending and binds
 * no variables.
 */
package app.databinding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

import app.binding.ImageTitleBaseBinding;

public final class CloseListBinding extends ImageTitleBaseBinding {
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.close, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.recyclerView, 3);
    }

    public CloseListBinding(View view) {
        this(view, mapBindings(null, view, 4, null, idMap));
    }

    private CloseListBinding(View view, Object[] bindings) {
        // The base takes slots in the order 1, 3, 2, not id order, so a change to idMap means
        // changing this call too.
        super(null, view, (ImageView) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final synchronized void executeBindings() {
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
        // Accepts any id without storing it, so it always reports success.
        return true;
    }
}
