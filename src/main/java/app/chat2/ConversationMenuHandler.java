/*
 * Applies an inbox conversation menu choice to the InBoxFragment's view model. The pin item sends
 * the conversation id and its current pinned flag to updatePinned, and the delete item passes the
 * conversation to deleteConversation; other view ids are ignored.
 */
package app.chat2;

import ai.braw.aichat.ui.InBoxFragment;
import ai.braw.aichat.ui.InBoxViewModel;
import ai.braw.common.base.fragment.BaseVmDbFragment;
import ai.braw.libmessagelist.commons.models.ChatConversation;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationMenuHandler {
    public final InBoxFragment fragment;

    public ConversationMenuHandler(InBoxFragment mFragment) {
        this.fragment = mFragment;
    }

    public final void handleMenuAction(ChatConversation item, int viewId) {
        // A null item fails here, with con as the parameter name.
        Intrinsics.checkNotNullParameter(item, "con");
        BaseVmDbFragment fragment = this.fragment;

        if (viewId == R.id.menu_pin_conversation) {
            InBoxViewModel targetViewModel = (InBoxViewModel) fragment.getMViewModel();
            long conId = item.getConId();
            boolean pinned = item.isPinned();
            targetViewModel.updatePinned(conId, pinned);
        } else if (viewId == R.id.menu_delete_conversation) {
            InBoxViewModel targetViewModel = (InBoxViewModel) fragment.getMViewModel();
            // getClass() on a null view model throws NullPointerException before
            // deleteConversation runs.
            targetViewModel.getClass();
            targetViewModel.deleteConversation(item);
        }
    }
}
