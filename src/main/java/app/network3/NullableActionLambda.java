/*
 * A suspend block holding an optional no-argument action: running it invokes the action once and
 * completes with Unit, or completes with null when no action was given.
 */
package app.network3;


import kotlin.Unit;

public final class NullableActionLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * May be null; the body checks before calling it.
     */
    public final kotlin.jvm.functions.Function0 $action;

    public NullableActionLambda(kotlin.jvm.functions.Function0 action, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$action = action;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each create copies the held action into a new instance, so every launch calls the same
        // action.
        return new NullableActionLambda(this.$action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unlike the toast blocks, invoke returns invokeSuspend's own result, so a missing action
        // yields null rather than Unit.
        return ((NullableActionLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlin.jvm.functions.Function0 function0 = this.$action;
        // A null result tells the caller that nothing ran.
        if (function0 != null) {
            function0.invoke();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
