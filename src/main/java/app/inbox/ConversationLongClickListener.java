/*
 * Shows a popup menu anchored on the long-pressed conversation row and passes menu selections to a
 * PopupDialog built over the same adapter and conversation. The type code fixed at construction
 * picks the menu: 0 uses R.menu.conversation_options_pined with PopupDialog mode 0, and any other
 * value uses R.menu.conversation_options with mode 1.
 */
package app.inbox;

import ai.braw.libmessagelist.commons.models.ChatConversation;

import android.view.View;

import app.common.util.AbstractEncoder;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationLongClickListener implements View.OnLongClickListener {
    public final ChatConversation conversation;
    public final InboxAdapter host;
    public final int type;

    public ConversationLongClickListener(InboxAdapter inboxAdapter, ChatConversation chatConversation, int type) {
        this.type = type;
        this.host = inboxAdapter;
        this.conversation = chatConversation;
    }

    @Override
    public final boolean onLongClick(View view) {
        int type = this.type;
        ChatConversation chatConversation = this.conversation;
        InboxAdapter inboxAdapter = this.host;
        // Only 0 is matched explicitly, so every nonzero type gets the default menu and mode 1.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(inboxAdapter, "this$0");
                Intrinsics.checkNotNullParameter(chatConversation, "$con");
                Intrinsics.checkNotNullExpressionValue(view, "view");
                AbstractEncoder.showPopupMenu(view, R.menu.conversation_options_pined, new PopupDialog(inboxAdapter, chatConversation, 0));
                // Returning true consumes the long-press event.
                return true;
            default:
                Intrinsics.checkNotNullParameter(inboxAdapter, "this$0");
                Intrinsics.checkNotNullParameter(chatConversation, "$con");
                Intrinsics.checkNotNullExpressionValue(view, "view");
                AbstractEncoder.showPopupMenu(view, R.menu.conversation_options, new PopupDialog(inboxAdapter, chatConversation, 1));
                return true;
        }
    }
}
