/*
 * Concrete TripleRowBaseBinding for a text-and-translation row with no bound expressions; the
 * caller supplies the views, which pass straight to the base class. Its flag methods only track
 * whether invalidateAll has requested a rebind, and no variable or field change is stored or
 * observed.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class TranslateTextBinding extends TripleRowBaseBinding {
    public static final SparseIntArray viewIds;
    /**
     * Defaults to 0, so nothing is pending until invalidateAll sets bit 1.
     */
    public long dirtyFlags;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIds = map;
        // Gives the four layout ids slots 1 to 4; slot 0 has no entry.
        map.put(R.id.text, 1);
        viewIds.put(R.id.llTranslate, 2);
        viewIds.put(R.id.translate, 3);
        viewIds.put(R.id.more, 4);
    }

    public TranslateTextBinding(Object bindingComponent, View dataBindingRef,
            LinearLayout textView, LinearLayout textContainer, TextView text,
            TextView llTranslate, TextView translate) {
        super(bindingComponent, dataBindingRef, textView, textContainer, text, llTranslate, translate);
    }

    @Override public final void executeBindings() {
        synchronized (this) { this.dirtyFlags = 0L; }
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override public final void invalidateAll() {
        synchronized (this) { this.dirtyFlags = 1L; }
        requestRebind();
    }

    @Override public final boolean onFieldChange(int localFieldId, Object obj, int bindingFlag) {
        return false;
    }

    @Override public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
