/*
 * Coroutine body that calls a stored Function0 once and finishes; GuideAnimatorListener launches
 * it to run its action inside a coroutine scope. create copies the action into a fresh instance,
 * and invoke runs that instance at once with Unit as the resume value.
 */
package app.guide;

public final class InvokeActionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 $action;

    public InvokeActionCoroutine(kotlin.jvm.functions.Function0 a_2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$action = a_2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InvokeActionCoroutine(this.$action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeActionCoroutine invokeActionCoroutine = (InvokeActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        invokeActionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumes with a failed Result, this throws and the action never runs.
        kotlin.ResultKt.throwOnFailure(obj);
        // Any exception thrown by the action propagates out of invokeSuspend to the coroutine that
        // launched it.
        this.$action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
