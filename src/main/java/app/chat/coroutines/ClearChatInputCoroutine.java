/*
 * Clears the chat input field of the activity's chat view from a coroutine scope. The body never
 * suspends. It runs to completion on the first call and returns Unit.
 */
package app.chat.coroutines;

import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.libchatinput.ChatInputView;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.binding2.ChatBaseBinding;

public final class ClearChatInputCoroutine extends SuspendLambda implements Function2 {
    public final ChatActivity activity;

    public ClearChatInputCoroutine(ChatActivity chatActivity, Continuation continuation) {
        super(2, continuation);
        activity = chatActivity;
    }

    /**
     * Each launch gets a fresh instance bound to the same activity.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ClearChatInputCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Builds the instance and starts its body at once, with Unit as the resume value.
        return ((ClearChatInputCoroutine)this.create((CoroutineScope)object, (Continuation)object2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that failure is rethrown before the view is
        // touched.
        ResultKt.throwOnFailure(object);
        ChatInputView chatInputView = ((ChatBaseBinding) activity.getMBinding()).chatView.
                getChatInputView();
        // A chat view without an input view is skipped without error.
        if (chatInputView != null) chatInputView.clearInput();

        return Unit.INSTANCE;
    }
}
