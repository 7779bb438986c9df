/*
 * Runs as a coroutine body that hands the captured transcript to the call session manager through
 * addTranscript, with the second argument false, and returns Unit in the same step. Each launch
 * goes through invoke, which asks create for a new instance that holds the same view model and
 * transcript. It then calls invokeSuspend on that instance, so the instance that was built first
 * is never run itself.
 */
package app.aicall.ui;

import kotlin.ResultKt;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.common.base.speech.AICallTranscript;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class CallingTranscriptSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AICallTranscript transcript;
    public final CallingViewModel viewModel;

    public CallingTranscriptSaveCoroutine(CallingViewModel callingViewModel, AICallTranscript transcript, Continuation continuation) {
        super(2, continuation);
        this.viewModel = callingViewModel;
        this.transcript = transcript;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallingTranscriptSaveCoroutine(this.viewModel, this.transcript, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CallingTranscriptSaveCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the transcript is added.
        ResultKt.throwOnFailure(obj);
        this.viewModel.callSessionManager.addTranscript(this.transcript, false);
        return Unit.INSTANCE;
    }
}
