/*
 * Coroutine body that saves one transcript through the view model's session manager, passing
 * false, with no suspension point. create builds a fresh instance with the same model and
 * transcript for each launch. invoke creates that instance and runs it at once, returning Unit.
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
import kotlinx.coroutines.CoroutineScope;

public final class SaveTranscriptCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallingViewModel model;
    public final AICallTranscript transcript;

    public SaveTranscriptCoroutine2(CallingViewModel callingViewModel, AICallTranscript aICallTranscript, Continuation continuation) {
        super(2, continuation);
        this.model = callingViewModel;
        this.transcript = aICallTranscript;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SaveTranscriptCoroutine2(this.model, this.transcript, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The value returned by invokeSuspend is ignored, because the body always finishes without
        // suspending.
        SaveTranscriptCoroutine2 saveTranscriptCoroutine2 = (SaveTranscriptCoroutine2) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        saveTranscriptCoroutine2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure from the resumed step is rethrown here, so the save is skipped.
        ResultKt.throwOnFailure(obj);
        this.model.sessionManager.saveTranscript(this.transcript, false);
        return Unit.INSTANCE;
    }
}
