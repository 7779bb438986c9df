/*
 * Binds a chat page whose root ConstraintLayout holds a title bar, a chat view, a pull-to-refresh
 * layout, a message list and an input view. The title bar, chat view and message list go to
 * ChatPageBaseBinding. Nothing is observed and no view is written to: mDirtyFlags only records
 * invalidateAll and is zeroed by executeBindings.
 */
package app.ui.binding2;

import ai.braw.aichat.chatview.views.ChatView;
import ai.braw.aichat.ui.chatbot.ChatBotViewModel;
import ai.braw.common.widget.AITitleBar;
import ai.braw.libchatinput.ChatInputView;
import ai.braw.libmessagelist.messages.MessageList;
import ai.braw.libmessagelist.messages.ptr.PullToRefreshLayout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class ChatBotFragmentBinding extends ChatPageBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 must agree with the casts in the private constructor. mapBindings is given
        // 6 slots so that the root fits at slot 0.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.chat_view, 2);
        sViewsWithIds.put(R.id.pull_to_refresh_layout, 3);
        sViewsWithIds.put(R.id.msg_list, 4);
        sViewsWithIds.put(R.id.chat_input, 5);
    }

    public ChatBotFragmentBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ChatBotFragmentBinding(View root, Object[] bindings) {
        // Argument order is chat view (slot 2), message list (slot 4), then title bar (slot 1),
        // matching the base constructor's parameters rather than slot order.
        super(null, root, (ChatView) bindings[2], (MessageList) bindings[4], (AITitleBar) bindings[1]);
        // views without a field in the base binding, only type-checked
        ChatInputView chatInput = (ChatInputView) bindings[5];
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) bindings[3];
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings
            // zeroes it.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            // only type-checked, the view model is not kept
            ChatBotViewModel viewModel = (ChatBotViewModel) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No local field id is handled, so no observed change ever marks this binding dirty.
        return false;
    }
}
