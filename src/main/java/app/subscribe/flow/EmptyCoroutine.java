/*
 * Two-argument coroutine body that does nothing. invoke builds a fresh instance through create and
 * runs it, and invokeSuspend only rethrows a failed result before returning Unit.
 */
package app.subscribe.flow;

public final class EmptyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored. 2 is the arity matching the scope and continuation that
        // invoke receives.
        return new EmptyCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EmptyCoroutine coroutine = (EmptyCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body cannot suspend, so discarding invokeSuspend's return and answering Unit loses
        // nothing.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }

    public EmptyCoroutine(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
