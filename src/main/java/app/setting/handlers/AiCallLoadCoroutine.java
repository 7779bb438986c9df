/*
 * Runs a one-shot suspendable task that takes the first IAiCall implementation found by
 * ServiceLoader and calls initTryCallCount on it. invoke builds a fresh instance through create
 * and runs its body at once. The body never suspends and returns Unit.
 */
package app.setting.handlers;

import app.info.IAiCall;
import aicall.calls.AiCallManager;

import java.util.ServiceLoader;

public final class AiCallLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public AiCallLoadCoroutine(int arity, kotlin.coroutines.Continuation continuation)  {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AiCallLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives. value is ignored
        // because the task captures nothing.
        return new AiCallLoadCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Kotlin's first throws if no IAiCall provider is registered. The next line then casts the
        // provider to AiCallManager.
        Object aiCallService = kotlin.collections.CollectionsKt.first(ServiceLoader.load(IAiCall.class));
        ((AiCallManager) (IAiCall) aiCallService).initTryCallCount();
        return kotlin.Unit.INSTANCE;
    }

}
