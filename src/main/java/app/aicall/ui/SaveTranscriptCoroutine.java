/*
 * Persists a single transcript by calling the history view model's session manager inside a
 * coroutine. Each launch builds a new instance through create that carries the same model and
 * transcript, and invokeSuspend runs to completion in one step, returning Unit. A failed resume
 * value is rethrown before anything is saved.
 */
package app.aicall.ui;

import kotlin.ResultKt;

import ai.braw.aicall.ui.CallAiHistoryViewModel;
import ai.braw.common.base.speech.AICallTranscript;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveTranscriptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The session manager is taken from this model only when the body executes.
     */
    public final CallAiHistoryViewModel model;
    public final AICallTranscript transcript;

    public SaveTranscriptCoroutine(CallAiHistoryViewModel callAiHistoryViewModel, AICallTranscript aICallTranscript, Continuation continuation) {
        super(2, continuation);
        this.model = callAiHistoryViewModel;
        this.transcript = aICallTranscript;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveTranscriptCoroutine(this.model, this.transcript, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveTranscriptCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Always passes false, so every save through this lambda uses the same setting.
        this.model.sessionManager.saveTranscript(this.transcript, false);
        return Unit.INSTANCE;
    }
}
