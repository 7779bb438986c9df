/*
 * Coroutine body that refreshes the subscription activity's upgrade state once and completes
 * without suspending. SubscriptionClickListener launches it in the activity's lifecycle scope with
 * a null completion. When the launch starts it, create binds a fresh instance to the real
 * continuation, and invokeSuspend does the work.
 */
package app.subscribe.flow;

import subscribe.AINumberSubcriptionActivity;

public final class AINumberActivityCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AINumberSubcriptionActivity activity;

    public AINumberActivityCoroutine(AINumberSubcriptionActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Builds a new instance that carries the same activity and is bound to the continuation
        // the launch supplies. The value argument is ignored.
        return new AINumberActivityCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AINumberActivityCoroutine coroutine = (AINumberActivityCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failed result, so updateUpgradeState runs only after a
        // successful start.
        kotlin.ResultKt.throwOnFailure(result);
        int defaultInt = AINumberSubcriptionActivity.DEFAULT_INT;
        activity.updateUpgradeState();
        return kotlin.Unit.INSTANCE;
    }
}
