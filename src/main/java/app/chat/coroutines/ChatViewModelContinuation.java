package app.chat.coroutines;

import ai.braw.aichat.ui.chat.ChatViewModel;

import app.continuation.ContinuationHandle;
import app.lambdas.ContinuationBase;

/**
 * Continuation for ChatViewModel.loadConversation. It stores the resumed result and state, then
 * re-enters loadConversation with itself.
 */
public final class ChatViewModelContinuation extends ContinuationBase {
    public final ChatViewModel viewModel;
    public Object result;
    public int state;
    public ChatViewModel model;

    public ChatViewModelContinuation(ChatViewModel chatViewModel, ContinuationHandle continuation) {
        super(continuation);
        viewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Sign bit marks a resumed call
        state |= Integer.MIN_VALUE;
        // Passing this lets loadConversation continue from the saved state instead of starting a
        // new call.
        return viewModel.loadConversation(null, this);
    }
}
