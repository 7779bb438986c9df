/*
 * Packages one view-model call as a suspend lambda that a coroutine scope can start. invoke hands
 * the scope and continuation to create, which makes a new instance bound to the same activity, and
 * then runs invokeSuspend on that copy. The body runs straight through without suspending and
 * returns Unit, rethrowing first if it was resumed with a failure.
 */
package app.aicall.ui;

import kotlin.ResultKt;

import ai.braw.aicall.ui.CallingActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that starts call translation on the activity's view model. It never suspends and
 * returns Unit as soon as startWelnoVel returns.
 */
public final class ActivityResumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity is the only captured state; getViewModel is called on it each time the body
     * executes.
     */
    public final CallingActivity activity;

    public ActivityResumeCoroutine(CallingActivity callingActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = callingActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityResumeCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Because create always builds a new object, this instance's own state is never reused by
        // a launch.
        return ((ActivityResumeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before touching the view model, so startWelnoVel runs only on
        // success.
        ResultKt.throwOnFailure(obj);
        this.activity.getViewModel().startWelnoVel();
        return Unit.INSTANCE;
    }
}
