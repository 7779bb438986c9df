/*
 * Coroutine body that passes a captured double to a captured one-argument function once and
 * finishes without suspending. invoke builds a fresh copy through create, bound to the new
 * continuation, and runs its invokeSuspend right away. Each launch therefore reuses the same
 * function and value.
 */
package aicall.callbacks;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public final class DoubleValueCallbackJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double $rate;
    public final Function1 $reqRate;

    public DoubleValueCallbackJob(Function1 function1, double d, Continuation completion) {
        super(2, completion);
        this.$reqRate = function1;
        this.$rate = d;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DoubleValueCallbackJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation value) {
        return new DoubleValueCallbackJob(this.$reqRate, this.$rate, value);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the function is called.
        ResultKt.throwOnFailure(value);
        // The double is boxed, so the function receives a Double such as 1.5; its return value is
        // discarded.
        this.$reqRate.invoke(Double.valueOf(this.$rate));
        return Unit.INSTANCE;
    }
}
