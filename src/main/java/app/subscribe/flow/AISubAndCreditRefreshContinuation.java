/*
 * Coroutine body that asks the captured AISubAndCreditActivity to recheck its upgrade status; the
 * refresh tap of the subscription-and-credit listener starts it on the activity's lifecycle scope.
 */
package app.subscribe.flow;


import subscribe.AISubAndCreditActivity;

public final class AISubAndCreditRefreshContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AISubAndCreditActivity $activity;

    public AISubAndCreditRefreshContinuation(AISubAndCreditActivity aISubAndCreditActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$activity = aISubAndCreditActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new AISubAndCreditRefreshContinuation(this.$activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a fresh instance through create and runs it at once with Unit, so no
        // state carries over from one launch to the next.
        AISubAndCreditRefreshContinuation continuation = (AISubAndCreditRefreshContinuation) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. Otherwise the recheck runs in a
        // single step with nothing suspending, and the body returns Unit.
        kotlin.ResultKt.throwOnFailure($result);
        this.$activity.recheckUpgradeStatus();
        return kotlin.Unit.INSTANCE;
    }
}
