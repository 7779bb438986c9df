package app.assistant.ui;

import ai.braw.aichat.ui.assistant.AILineViewModel;

import gc.g0_2;

import kotlin.Unit;

import drarevio.b0_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Hides the loading indicator by posting false to showLoading. create builds a fresh copy bound to
 * the same view model for each run.
 */
public final class AILineHideLoadingJob extends i_2 implements n {
    public final AILineViewModel this$0;

    public AILineHideLoadingJob(AILineViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AILineHideLoadingJob(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body never suspends, so invoke runs it at once on the fresh copy and returns the
        // unit value.
        AILineHideLoadingJob hideLoadingJob = (AILineHideLoadingJob) create((b0_2) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        hideLoadingJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        g0_2.w0(result);
        this.this$0.getShowLoading().post(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
