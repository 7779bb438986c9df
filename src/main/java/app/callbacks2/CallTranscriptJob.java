/*
 * Coroutine body that adds or updates one transcript in the transcript adapter of the owner's
 * callingViewModel, with false as the second argument. create binds a new copy to each completion,
 * and invoke runs that copy's body and returns its result, which is Unit. An unset
 * callingViewModel raises UninitializedPropertyAccessException before the adapter is reached.
 */
package app.callbacks2;

import kotlin.ResultKt;

import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.common.base.speech.AICallTranscript;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class CallTranscriptJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AICallTranscript transcript;
    public final AICallSpeechRecognize owner;

    public CallTranscriptJob(AICallSpeechRecognize owner, AICallTranscript t, Continuation cont) {
        super(2, cont);
        this.owner = owner;
        this.transcript = t;
    }

    @Override
    public Continuation create(Object scope, Continuation completion) {
        return new CallTranscriptJob(this.owner, this.transcript, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CallTranscriptJob)this.create(((CoroutineScope)scope), (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object input) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        CallAiViewModel callingViewModel = this.owner.callingViewModel;
        if(callingViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callingViewModel");
            throw null;
        }

        callingViewModel.getTranscriptAdapter().setOrAddItem(this.transcript, false);
        return Unit.INSTANCE;
    }
}
