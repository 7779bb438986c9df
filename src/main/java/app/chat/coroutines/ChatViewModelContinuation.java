/*
 * Holds the resume state for the view model's suspending loadConversation. When resumed, it stores
 * the incoming result, marks the resume and calls loadConversation again with itself, so that
 * method can pick up from the recorded state.
 */
package app.chat.coroutines;

import ai.braw.aichat.ui.chat.ChatViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatViewModelContinuation extends ContinuationImpl {
    public final ChatViewModel viewModel;
    public Object result;
    public int state;
    public ChatViewModel model;

    public ChatViewModelContinuation(ChatViewModel chatViewModel, Continuation continuation) {
        super(continuation);
        viewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Sign bit marks a resumed call
        state |= Integer.MIN_VALUE;
        return viewModel.loadConversation(null, this);
    }
}
