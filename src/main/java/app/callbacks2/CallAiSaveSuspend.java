/*
 * Coroutine body that pushes one speech transcript into the calling view model's transcript
 * adapter as an update, with the flag set to false. invoke builds a fresh copy bound to the given
 * continuation and runs its body at once. The body never suspends, so the update is complete by
 * the time invoke returns Unit.
 */
package app.callbacks2;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.common.base.speech.AICallTranscript;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class CallAiSaveSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AICallSpeechRecognize owner;

    public final AICallTranscript transcript;

    public CallAiSaveSuspend(AICallSpeechRecognize owner, AICallTranscript transcript, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.transcript = transcript;
    }

    @Override
    public final Continuation create(Object $result, final Continuation<?> completion) {
        // The first argument is ignored; the copy shares the same owner and transcript.
        final CallAiSaveSuspend CallAsrKMsgLocalVar = new CallAiSaveSuspend(owner, transcript, completion);
        return CallAsrKMsgLocalVar;
    }

    /** @noinspection unchecked*/
    @Override
    public final Object invoke(final Object scope, final Object ex) {
        final CallAiSaveSuspend TemplateLocalVar = (CallAiSaveSuspend) this.create((CoroutineScope) scope, (Continuation) ex);
        final Unit unit = Unit.INSTANCE;
        TemplateLocalVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any UI work.
        ResultKt.throwOnFailure(result);
        CallAiViewModel callingViewModel = this.owner.callingViewModel;
        // The owner's view model must be set before this runs; if it is null, an
        // uninitialized-property exception is thrown instead of updating.
        if (callingViewModel != null) {
            callingViewModel.transcriptAdapter.updateTranscript(this.transcript, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callingViewModel");
        }

        return Unit.INSTANCE;
    }
}
