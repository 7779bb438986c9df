/*
 * Runs as a coroutine body that passes one captured transcript to the view model's call session
 * manager, with the flag set to false, and then finishes without suspending. The create method
 * copies the captured view model and transcript into a fresh instance for each continuation. The
 * invoke method builds that instance and runs invokeSuspend straight away with Unit.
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
public final class CallingTranscriptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AICallTranscript transcript;
    public final CallingViewModel viewModel;

    public CallingTranscriptCoroutine(CallingViewModel callingViewModel, AICallTranscript transcript, Continuation continuation) {
        super(2, continuation);
        this.viewModel = callingViewModel;
        this.transcript = transcript;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallingTranscriptCoroutine(this.viewModel, this.transcript, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CallingTranscriptCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the result passed in carries a failure, this rethrows it, so addTranscript is never
        // reached.
        ResultKt.throwOnFailure(obj);
        this.viewModel.callSessionManager.addTranscript(this.transcript, false);
        return Unit.INSTANCE;
    }
}
