/*
 * Coroutine body that saves one AICallTranscript through the CallingViewModel's sessionManager,
 * passing false as the second argument. It never suspends: invokeSuspend rethrows a failed
 * incoming result, performs the save and completes with Unit.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.common.base.speech.AICallTranscript;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CallingSaveTranscriptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CallingViewModel this$0;
    public final AICallTranscript $transcript;

    public CallingSaveTranscriptCoroutine(CallingViewModel callingViewModel, AICallTranscript aICallTranscript, Continuation continuation) {
        super(2, continuation);
        this.this$0 = callingViewModel;
        this.$transcript = aICallTranscript;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance is built for each launch, so each run gets its own continuation while
        // keeping the same view model and transcript.
        return new CallingSaveTranscriptCoroutine(this.this$0, this.$transcript, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CallingSaveTranscriptCoroutine coroutine = (CallingSaveTranscriptCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body is run directly with Unit as the start value, and Unit is returned whatever the
        // save does, since the body has no suspension point.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.this$0.sessionManager.saveTranscript(this.$transcript, false);
        return Unit.INSTANCE;
    }
}
