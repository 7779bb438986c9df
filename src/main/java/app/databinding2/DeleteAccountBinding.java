/*
 * Binds a layout with a title and a delete-account text. mapBindings fills a three-slot array
 * using idMap, with the root LinearLayout in slot 0, and only the text in slot 2 goes to
 * SingleTextBinding. The root is tagged with this binding, and the binding starts pending with
 * nothing to apply.
 */
package app.databinding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class DeleteAccountBinding extends SingleTextBinding {
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.tvDeleteAccount, 2);
    }

    public DeleteAccountBinding(View view) {
        this(view, mapBindings(null, view, 3, null, idMap));
    }

    private DeleteAccountBinding(View view, Object[] bindings) {
        // Slot 1 (tv_title) is found but not handed on.
        super(null, view, (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final synchronized void executeBindings() {
        // Clearing the flags is all a rebind does; no views are updated.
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
