/*
 * Routes one transcript from the calling view model inside a coroutine. invoke creates a fresh
 * instance with the same model and transcript, then runs invokeSuspend, which reads the
 * transcript's type. Type 1 is saved through the transcript adapter with false; every other type
 * is appended to summaryData. Assigning the model to a CallAiViewModel variable shows that
 * CallingViewModel is a subtype of it, which is where both targets live.
 */
package app.aicall.ui;

import kotlin.ResultKt;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.common.base.speech.AICallTranscript;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TranscriptRouteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AICallTranscript transcript;
    /**
     * Declared as CallingViewModel, but only members inherited from CallAiViewModel are used.
     */
    public final CallingViewModel model;

    public TranscriptRouteCoroutine(CallingViewModel callingViewModel, AICallTranscript aICallTranscript, Continuation continuation) {
        super(2, continuation);
        this.transcript = aICallTranscript;
        this.model = callingViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        AICallTranscript aICallTranscript = this.transcript;
        return new TranscriptRouteCoroutine(this.model, aICallTranscript, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TranscriptRouteCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AICallTranscript aICallTranscript = this.transcript;
        // The type is read once, when the body runs, and decides the target.
        int type = aICallTranscript.getType();
        CallAiViewModel callAiViewModel = this.model;
        // Only type 1 is saved; for example, type 0 or 2 goes to summaryData below.
        if (type == 1) {
            callAiViewModel.transcriptAdapter.saveTranscript(aICallTranscript, false);
            return Unit.INSTANCE;
        }
        // Each call appends, so the same transcript routed twice appears twice in summaryData.
        callAiViewModel.summaryData.add(aICallTranscript);
        return Unit.INSTANCE;
    }
}
