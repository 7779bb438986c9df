/*
 * Binding for the terms, privacy and notes footer layout rooted in a ConstraintLayout. viewIdMap
 * gives those three views slots 1 to 3 in a four-slot array with the root at 0, and the privacy
 * and terms views go to LayoutSubscribeCommonBottomBinding. With no variables, binding only moves
 * mDirtyFlags between 1 after invalidateAll and 0 after executeBindings.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class TermsNotesBinding extends app.subscribe.binding.LayoutSubscribeCommonBottomBinding {
    public long mDirtyFlags;
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.txt_terms, 1);
        viewIdMap.put(R.id.txt_privacy, 2);
        viewIdMap.put(R.id.notes_txt, 3);
    }

    public TermsNotesBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    // Receives the views found in the layout, indexed as in viewIdMap.
    private TermsNotesBinding(View view, Object[] mapBindings) {
        // The superclass receives slot 2, txt_privacy, ahead of slot 1, txt_terms; the indices
        // must follow viewIdMap if it changes.
        super(null, view, (TextView) mapBindings[2], (TextView) mapBindings[1]);
        TextView notesText = (TextView) mapBindings[3];
        this.mDirtyFlags = -1;
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding after clearing the root's
        // own tag.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int bindingLocalId) {
        return false;
    }

    @Override
    public final boolean setVariable(int arg1, Object newViewModel) {
        return true;
    }
}
