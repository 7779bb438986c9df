/*
 * Collects eight tagged views into a nine-slot array, passes seven of them to ChatBaseBinding and
 * marks the binding dirty. The one accepted variable, id 23, is only cast to ChatViewModel and not
 * kept. As a result executeBindings has nothing to write and just clears dirtyFlags, the field
 * that invalidateAll, hasPendingBindings and executeBindings share under the object's lock.
 */
package app.ui.binding2;

import ai.braw.aichat.chatview.views.ChatView;
import ai.braw.aichat.ui.chat.ChatViewModel;
import ai.braw.aichat.view.IconTextView;
import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.SofterKeyboardConstraintLayout;
import ai.braw.libchatinput.ChatInputView;
import ai.braw.libmessagelist.messages.MessageList;
import ai.braw.libmessagelist.messages.ptr.PullToRefreshLayout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class ChatBinding extends ChatBaseBinding  {

    /**
     * Slots 1 through 8 follow the entry order; slot 0 is reserved for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.chat_view, 2);
        sViewsWithIds.put(R.id.pull_to_refresh_layout, 3);
        sViewsWithIds.put(R.id.msg_list, 4);
        sViewsWithIds.put(R.id.chat_input, 5);
        sViewsWithIds.put(R.id.cl_actionbar, 6);
        sViewsWithIds.put(R.id.action_forward, 7);
        sViewsWithIds.put(R.id.action_delete, 8);
    }
    public long dirtyFlags = -1L;

    public ChatBinding(View root) {
        // The array length of 9 is one more than the highest slot, 8.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private ChatBinding(View root, Object[] bindings) {
        // Arguments follow ChatBaseBinding's order, so slot 8 (action_delete) comes before slot 7
        // (action_forward).
        super(null, root, (IconTextView) bindings[8]
                , (IconTextView) bindings[7]
                , (ChatInputView) bindings[5]
                , (ChatView) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (MessageList) bindings[4]
                , (AITitleBar) bindings[1]
        );
        // view that is only type-checked, the base binding keeps no field for it
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) bindings[3];
        ((SofterKeyboardConstraintLayout) bindings[0]).setTag(null);
        // The root was cast above to SofterKeyboardConstraintLayout, so a layout with another top
        // view type throws ClassCastException during construction. Once the root's tag is cleared,
        // the binding is stored under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // marks the binding dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Here the value set is 2 rather than 1. Any nonzero value makes hasPendingBindings
            // report true, and executeBindings resets it to 0.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    // whether any dirty flags are set
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Only id 23 is claimed. A value of another type throws ClassCastException, null passes
        // the cast, and any other id falls to the else branch and returns false.
        if (23 == variableId) {
            // the view model is only type-checked, nothing is bound from it
            ChatViewModel vm = (ChatViewModel) variableValue;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object objects, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        // Runs after the rebind requested by invalidateAll. Because the variable is never stored,
        // zeroing the flags is the whole effect.
        synchronized(this) {
            this.dirtyFlags=0L;
        }
    }
}
