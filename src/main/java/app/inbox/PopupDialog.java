package app.inbox;

import ai.braw.libmessagelist.commons.models.ChatConversation;

import android.view.MenuItem;

import app.chat2.ConversationMenuHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The inbox row's long-press menu (ConversationLongClickListener): the picked item (pin or unpin, delete) goes to the
 * adapter's ConversationMenuHandler for [conversation]. Kind 0 is the menu of a pinned conversation, 1 of another one;
 * both hand the item id over the same way.
 */
public final class PopupDialog implements Function1<Object, Object> {
    public final InboxAdapter adapter;
    public final ChatConversation conversation;
    public final int kind;

    public PopupDialog(InboxAdapter adapter, ChatConversation conversation, int kind) {
        this.adapter = adapter;
        this.conversation = conversation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        ConversationMenuHandler handler = adapter.getClickListener();
        if (handler != null && item instanceof MenuItem) {
            handler.handleMenuAction(conversation, ((MenuItem) item).getItemId());
        }
        return Unit.INSTANCE;
    }
}
