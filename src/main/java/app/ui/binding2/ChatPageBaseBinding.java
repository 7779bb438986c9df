/*
 * Holds a chat page's ChatView, MessageList and AITitleBar as the subclass passes them in, and
 * registers no observed local fields with ViewDataBinding.
 */
package app.ui.binding2;

import ai.braw.aichat.chatview.views.ChatView;
import ai.braw.common.widget.AITitleBar;
import ai.braw.libmessagelist.messages.MessageList;

import android.view.View;

public abstract class ChatPageBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ChatView chatView;
    public final MessageList messageList;
    public final AITitleBar titleBar;

    public ChatPageBaseBinding(Object bindingComponent, View root, ChatView chatView, MessageList messageList,
            AITitleBar titleBar) {
        super(bindingComponent, root, 0);
        this.chatView = chatView;
        this.messageList = messageList;
        this.titleBar = titleBar;
    }
}
