/*
 * Binds a layout with a title bar and three option bars. mapBindings fills a five-slot array from
 * the root using idMap, and the constructor hands slots 2 to 4 to AboutBindingBase, tags the root
 * with this binding and marks it pending. No variables or observed fields are bound.
 */
package app.databinding2;

import ai.braw.common.widget.AINormalOptionBar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class AboutBinding extends AboutBindingBase {
    /**
     * Maps each view id to a slot index; slot 0 is the root layout, so four ids need five slots.
     */
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 1);
        sparseIntArray.put(R.id.privacyPoclicyOb, 2);
        sparseIntArray.put(R.id.termOfUsOb, 3);
        sparseIntArray.put(R.id.tvAppVersion, 4);
    }

    public AboutBinding(View view) {
        this(view, mapBindings(null, view, 5, null, idMap));
    }

    private AboutBinding(View view, Object[] bindings) {
        // Slot 1 (title_bar) is found but not kept.
        super(null, view, (AINormalOptionBar) bindings[2], (AINormalOptionBar) bindings[3], (AINormalOptionBar) bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Accepts any variable id and stores nothing.
        return true;
    }
}
