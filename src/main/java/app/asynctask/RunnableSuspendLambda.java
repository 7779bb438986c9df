/*
 * Wraps a Runnable as a two-argument suspend lambda that runs it once and completes with Unit
 * without ever suspending. invoke builds a fresh copy through create and runs its body at once, so
 * each launch gets its own instance holding the same task.
 */
package app.asynctask;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class RunnableSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Runnable task;

    public RunnableSuspendLambda(Runnable task, Continuation continuation) {
        super(2, continuation);
        this.task = task;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RunnableSuspendLambda(task, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunnableSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resumption value is rethrown here before the task runs, and a null task is
        // skipped.
        ResultKt.throwOnFailure($result);
        Runnable runnable = task;
        if (runnable != null) {
            runnable.run();
        }
        return Unit.INSTANCE;
    }
}
