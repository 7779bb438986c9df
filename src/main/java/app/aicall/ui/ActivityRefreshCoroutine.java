/*
 * Wraps a single view-model call as a two-argument suspend lambda so that a coroutine scope can
 * launch it. Each launch goes through invoke, which calls create to build a fresh instance holding
 * the same activity and then runs invokeSuspend on it. The body finishes in one step, returning
 * Unit; any failure arriving in the resume value is rethrown before the view model is touched.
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
 * Coroutine body that starts call translation on the activity's view model. It has no suspension
 * point and ends once startWelnoVel returns.
 */
public final class ActivityRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only the activity is captured; its view model is looked up when the body runs, not when the
     * lambda is created.
     */
    public final CallingActivity activity;

    public ActivityRefreshCoroutine(CallingActivity callingActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = callingActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityRefreshCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, never stored, and the new instance starts from Unit.
        return ((ActivityRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so startWelnoVel is skipped on a failure.
        ResultKt.throwOnFailure(obj);
        this.activity.getViewModel().startWelnoVel();
        return Unit.INSTANCE;
    }
}
