/*
 * Binds the conversation search layout. The public constructor maps its six ids under the root in
 * one pass, passes five of those views to the base class, tags the root with this binding and
 * requests a first rebind. setVariable() handles only id 23. executeBindings() has no expressions
 * to evaluate and just clears dirtyFlags, and every access to that flag holds the instance lock.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.search.SearchConversationViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class SearchConversationBinding extends SearchBaseBinding {

    /**
     * The constructor's invalidateAll() replaces this with 0x2, since field initializers run right
     * after super(...) returns.
     */
    public long dirtyFlags = -1L;

    // Maps layout view ids to their slot in the bindings array.
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.ll_search, 1);
        viewIdIndexes.put(R.id.searchEt, 2);
        viewIdIndexes.put(R.id.iv_del, 3);
        viewIdIndexes.put(R.id.tv_cancel, 4);
        viewIdIndexes.put(R.id.rv_conversation, 5);
        viewIdIndexes.put(R.id.noInfo, 6);
    }


    public SearchConversationBinding(View touchView) {
        // 7 slots: slot 0 for the root and slots 1 to 6 for the mapped ids, with no binding
        // component and no included layouts.
        this(touchView, ViewDataBinding.mapBindings(null, touchView, 7, null, viewIdIndexes));
    }

    // Receives the child views resolved in a single pass over the layout.
    private SearchConversationBinding(View touchView, Object[] bindings) {
        // Each cast assumes the view with that id has that type, and a mismatch throws
        // ClassCastException; an id absent from the tree leaves its slot and field null.
        super(null, touchView, ((ImageView) bindings[3]), ((TextView) bindings[6]), ((RecyclerView) bindings[5]), ((EditText) bindings[2]), ((TextView) bindings[4]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        touchView.setTag(R.id.dataBinding, this);
        // Last step, so the tag is in place before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags !=  0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 23 returns true; a value that is not a SearchConversationViewModel throws
        // ClassCastException, and the value is not kept.
        if (23 == variableId) {
                SearchConversationViewModel viewModel = (SearchConversationViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            dirtyFlags = 0;
        }
    }
}
