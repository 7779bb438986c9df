/*
 * Coroutine body that EventRouter.onData launches on the IO dispatcher to rebuild the tracker
 * list, so buffered events can be delivered on a later onData call. create makes a fresh instance
 * for each launch, and invoke runs that instance. invokeSuspend rethrows a failed result before
 * calling EventRouter.initTrackers.
 */
package app.analytics;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class FlushEventsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public FlushEventsContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FlushEventsContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((FlushEventsContinuation) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Rebuilds EventRouter.trackers; this never suspends and returns Unit.a directly.
        EventRouter.initTrackers();
        return Unit.INSTANCE;
    }
}
