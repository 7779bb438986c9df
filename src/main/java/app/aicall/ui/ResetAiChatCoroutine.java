/*
 * Coroutine body that clears the calling view model's IM client callback. It then has the AI chat
 * service, loaded through loadService, query and update call record messages. It finishes in one
 * step without suspending.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;

import app.info.IAiChat;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import aichathelper.AiChatImpl;
import unnamed.CommonUtilsKt;
import kotlin.jvm.functions.Function2;
public final class ResetAiChatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallingViewModel this$0;

    public ResetAiChatCoroutine(CallingViewModel callingViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = callingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetAiChatCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResetAiChatCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any state is touched.
        ResultKt.throwOnFailure(obj);
        // The callback is cleared before the refresh starts. The service must be an AiChatImpl or
        // the cast throws.
        this.this$0.imClient.callback = null;
        ((AiChatImpl) (IAiChat) CommonUtilsKt.loadService(IAiChat.class, "load(IAiChat::class.java)")).queryAndUpdateCallRecordMessages();
        return Unit.INSTANCE;
    }
}
