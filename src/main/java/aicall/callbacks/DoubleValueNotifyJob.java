/*
 * Coroutine body that calls a captured function once with a captured double, boxed as a Double,
 * and returns Unit with no suspension point. create copies both captured values into a new
 * instance bound to the given continuation. invoke then runs that copy directly.
 */
package aicall.callbacks;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public final class DoubleValueNotifyJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double $rate;
    public final Function1 $reqRate;

    public DoubleValueNotifyJob(Function1 function1, double d, Continuation completion) {
        super(2, completion);
        this.$reqRate = function1;
        this.$rate = d;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DoubleValueNotifyJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation value) {
        return new DoubleValueNotifyJob(this.$reqRate, this.$rate, value);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so the function is not called in that
        // case.
        ResultKt.throwOnFailure(value);
        // For example, a $rate of 0.8 reaches the function as Double 0.8, and whatever it returns
        // is ignored.
        this.$reqRate.invoke(Double.valueOf(this.$rate));
        return Unit.INSTANCE;
    }
}
