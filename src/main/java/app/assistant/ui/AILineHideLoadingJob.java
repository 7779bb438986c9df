/*
 * Coroutine body that turns off the assistant view model's loading flag by posting false to its
 * showLoading holder. create makes a copy bound to the same view model with a new continuation.
 * invoke builds that copy and runs it at once, and invokeSuspend does the work without suspending.
 */
package app.assistant.ui;

import ai.braw.aichat.ui.assistant.AILineViewModel;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class AILineHideLoadingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model whose loading state is cleared. It is carried into every copy made by create.
     */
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
        AILineHideLoadingJob hideLoadingJob = (AILineHideLoadingJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke ignores what invokeSuspend returns and always gives
        // back Unit.
        hideLoadingJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine resumed with a failure, so the flag is left unchanged in
        // that case.
        ResultKt.throwOnFailure(result);
        this.this$0.getShowLoading().postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
