/*
 * Adds one transcript to the history view model's adapter from inside a coroutine. invoke builds a
 * fresh copy through create with the same model and transcript, then runs invokeSuspend. That body
 * puts the transcript at index 0 of the adapter's list, reports the insertion at position 0, and
 * finally calls the adapter's optional onInserted callback.
 */
package app.aicall.ui;

import kotlin.ResultKt;

import ai.braw.aicall.ui.CallAiHistoryViewModel;
import ai.braw.businesshours.SummaryOrNumberAdapter;
import ai.braw.common.base.speech.AICallTranscript;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class AdapterInsertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Owner of the adapter that receives the new transcript.
     */
    public final CallAiHistoryViewModel model;
    public final AICallTranscript transcript;

    public AdapterInsertCoroutine(CallAiHistoryViewModel callAiHistoryViewModel, AICallTranscript aICallTranscript, Continuation continuation) {
        super(2, continuation);
        this.model = callAiHistoryViewModel;
        this.transcript = aICallTranscript;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdapterInsertCoroutine(this.model, this.transcript, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AdapterInsertCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The adapter is read from the model when the body runs, so the adapter current at that
        // moment gets the insert.
        SummaryOrNumberAdapter summaryOrNumberAdapter = this.model.adapter;
        AICallTranscript aICallTranscript = this.transcript;
        // newest transcript goes to the top of the list
        ((ArrayList) summaryOrNumberAdapter.transcripts).add(0, aICallTranscript);
        // Must follow the add so the list and the notification agree: a list of 3 becomes 4, the
        // old first entry moves to index 1, and position 0 is reported as new.
        summaryOrNumberAdapter.notifyItemInserted(0);
        // The callback is optional; when it is null the insertion is still complete, just with no
        // further reaction.
        Function0 function0 = (Function0) summaryOrNumberAdapter.onInserted;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
