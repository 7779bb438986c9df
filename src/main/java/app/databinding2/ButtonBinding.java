/*
 * Binds a layout of an image, two texts and a button. mapBindings fills a five-slot array using
 * idMap, and only the button (slot 4) and the first text (slot 2) reach ButtonBindingBase. The
 * root is tagged with this binding and marked pending; executeBindings has nothing to apply beyond
 * clearing the flags.
 */
package app.databinding2;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class ButtonBinding extends ButtonBindingBase {
    /**
     * Slot 0 is the root ConstraintLayout; the four ids map to slots 1 to 4.
     */
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.imageView, 1);
        sparseIntArray.put(R.id.textView, 2);
        sparseIntArray.put(R.id.textView2, 3);
        sparseIntArray.put(R.id.AIButton, 4);
    }

    public ButtonBinding(View view) {
        this(view, mapBindings(null, view, 5, null, idMap));
    }

    private ButtonBinding(View view, Object[] bindings) {
        // Slots 1 (imageView) and 3 (textView2) are found but not kept.
        super(null, view, (AIButton) bindings[4], (TextView) bindings[2]);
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

    /**
     * Marks the binding pending with flag 1 before calling requestRebind().
     */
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
        // Any id is accepted and nothing is stored.
        return true;
    }
}
