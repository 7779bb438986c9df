/*
 * Coroutine body that passes one captured transcript to the calling view model's transcript
 * adapter via setOrAddItem with false, finishing in a single step. Each run gets a fresh instance
 * from create, carrying the same view model and transcript, which invoke runs straight away.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.common.base.speech.AICallTranscript;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class TranscriptFlushCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallingViewModel this$0;
    public final AICallTranscript transcript;

    public TranscriptFlushCoroutine(CallingViewModel callingViewModel, AICallTranscript aICallTranscript, Continuation continuation) {
        super(2, continuation);
        this.this$0 = callingViewModel;
        this.transcript = aICallTranscript;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TranscriptFlushCoroutine(this.this$0, this.transcript, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a CoroutineScope, or the cast throws before the body runs.
        return ((TranscriptFlushCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the adapter is left untouched in that case.
        ResultKt.throwOnFailure(obj);
        this.this$0.getTranscriptAdapter().setOrAddItem(this.transcript, false);
        return Unit.INSTANCE;
    }
}
