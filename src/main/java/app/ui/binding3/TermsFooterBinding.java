/*
 * Binds a terms footer whose root is a LinearLayout. It finds the privacy, restore, notes and
 * terms text views, passes them to TermsFooterBaseBinding and tracks only whether a rebind is
 * pending.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

public final class TermsFooterBinding extends TermsFooterBaseBinding{
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // Index of each bound view id in the bindings array.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.terms_privacy_layout, 1);
        sViewsWithIds.put(R.id.terms_text, 2);
        sViewsWithIds.put(R.id.privacy_text, 3);
        sViewsWithIds.put(R.id.restore_text, 4);
        sViewsWithIds.put(R.id.subscription_notes_text, 5);
    }

    public TermsFooterBinding(View root) {
        // Six slots: 0 is the root LinearLayout, 1 is terms_privacy_layout, and 2 to 5 are the
        // text views.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private TermsFooterBinding(View root, Object[] bindings) {
        // Slots are passed in base-parameter order: privacy_text at 3, restore_text at 4,
        // subscription_notes_text at 5, and terms_text at 2 last.
        super(null, root, (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[2]);
        // Nonzero marks a rebind as pending. invalidateAll() below replaces it with 1.
        this.mDirtyFlags = -1;
        ((LinearLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Set under the lock; requestRebind() runs after the lock is released.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole of a rebind here. hasPendingBindings() then returns
            // false until invalidateAll() runs again.
            this.mDirtyFlags = 0L;
        }
    }
}
