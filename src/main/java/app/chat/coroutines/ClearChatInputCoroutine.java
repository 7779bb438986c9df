package app.chat.coroutines;

import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.libchatinput.ChatInputView;

import app.continuation.ContinuationHandle;
import app.coroutines.TaskScope;
import app.functions.TwoArgFunction;
import app.lambdas.SuspendBlock;
import app.lang.UnitValue;
import app.result.ResultChecks;
import app.suspension.CoroutineState;
import app.ui.binding2.ChatBaseBinding;

/**
 * Suspend block that clears the chat input box in a single pass, without suspending.
 */
public final class ClearChatInputCoroutine extends SuspendBlock implements TwoArgFunction {
    public final ChatActivity activity;

    public ClearChatInputCoroutine(ChatActivity chatActivity, ContinuationHandle continuation) {
        super(2, continuation);
        activity = chatActivity;
    }

    @Override
    public final ContinuationHandle create(Object object, ContinuationHandle continuation) {
        return new ClearChatInputCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ClearChatInputCoroutine)this.create((TaskScope)object, (ContinuationHandle)object2))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(object);
        // The activity's binding must be a ChatBaseBinding, because it is cast here.
        ChatInputView chatInputView = ((ChatBaseBinding) activity.getMBinding()).chatView.
                getChatInputView();
        // If the input view is null nothing is cleared, but the block still completes with Unit.
        if (chatInputView != null) chatInputView.clearInput();

        return UnitValue.INSTANCE;
    }
}
