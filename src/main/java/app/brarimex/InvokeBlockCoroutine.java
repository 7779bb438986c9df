/*
 * Wraps a no-argument function as a coroutine body so it can be launched in a coroutine scope. It
 * runs the function once, on the caller's thread of resumption, and completes with Unit without
 * ever suspending.
 */
package app.brarimex;

/**
 * 协程体：执行传入的 block
 */
public final class InvokeBlockCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 block;

    public InvokeBlockCoroutine(kotlin.jvm.functions.Function0 function0, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.block = function0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each launch gets a fresh instance bound to the new continuation that shares the same
        // block.
        return new InvokeBlockCoroutine(this.block, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InvokeBlockCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resume is rethrown here, before the block can run.
        kotlin.ResultKt.throwOnFailure(obj);
        this.block.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
