/*
 * Holds seven views as public final fields set once by the constructor; ChatBinding fills them
 * from its view array in the parameter order below.
 */
package app.ui.binding2;

import ai.braw.aichat.chatview.views.ChatView;
import ai.braw.aichat.view.IconTextView;
import ai.braw.common.widget.AITitleBar;
import ai.braw.libchatinput.ChatInputView;
import ai.braw.libmessagelist.messages.MessageList;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ChatBaseBinding extends ViewDataBinding {

    /**
     * The two action parameters come first and share the IconTextView type. Swapping them still
     * compiles but wires delete and forward to each other's view.
     */
    public ChatBaseBinding(Object _bindingComponent, View _root, IconTextView actionDelete, IconTextView actionForward, ChatInputView chatInput, ChatView chatView, ConstraintLayout clActionbar, MessageList msgList, AITitleBar titleBar){
        // Passing 0 local fields means the library watches no observable data for this binding.
        super(_bindingComponent, _root, 0);
        this.actionDelete = actionDelete;
        this.actionForward = actionForward;
        this.chatInput = chatInput;
        this.chatView = chatView;
        this.clActionbar = clActionbar;
        this.msgList = msgList;
        this.titleBar = titleBar;
    }
    // views
    public final IconTextView actionDelete;
    public final IconTextView actionForward;
    public final ChatInputView chatInput;
    public final ChatView chatView;
    public final ConstraintLayout clActionbar;
    public final MessageList msgList;
    public final AITitleBar titleBar;

}
