/*
 * Coroutine body that sends one transcript to the transcript adapter of the owning
 * AICallSpeechRecognize's callingViewModel, calling setOrAddItem with false. create copies the
 * owner and transcript into a new instance for each run, and invoke runs that copy at once and
 * returns Unit. If callingViewModel was never set, the body throws
 * UninitializedPropertyAccessException naming it before the adapter is touched.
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
public final class CallAiTranscriptJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AICallTranscript transcript;
    public final AICallSpeechRecognize owner;

    public CallAiTranscriptJob(AICallSpeechRecognize r, AICallTranscript t, Continuation c) {
        super(2, c);
        this.owner = r;
        this.transcript = t;
    }

    @Override
    public Continuation create(Object v, Continuation c) {
        return new CallAiTranscriptJob(this.owner, this.transcript, c);
    }

    @Override
    public Object invoke(Object v, Object v1) {
        CallAiTranscriptJob job = (CallAiTranscriptJob) this.create(
                (CoroutineScope) v, (Continuation) v1);
        Unit u = Unit.INSTANCE;
        job.invokeSuspend(u);
        return u;
    }

    @Override
    public Object invokeSuspend(Object v) {
        Object coroutineSuspended =  CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(v);

        CallAiViewModel callViewModel = this.owner.callingViewModel;
        if(callViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callingViewModel");
            throw null;
        }

        // Passes false here, whereas ConversationTranscriptJob passes true to the conversation
        // adapter.
        callViewModel.getTranscriptAdapter().setOrAddItem(this.transcript, false);
        return Unit.INSTANCE;
    }
}
