/*
 * Coroutine body that adds or updates one transcript in the owner's speechHub conversation
 * adapter, passing true as the second argument. create copies the owner and transcript into a new
 * instance for each run, and invoke runs that copy at once and returns Unit. If speechHub was
 * never set, the body throws UninitializedPropertyAccessException naming conversationAdapter
 * before the transcript is applied.
 */
package app.callbacks2;

import kotlin.ResultKt;

import ai.braw.businesshours.CallRecognizeAdapter;
import ai.braw.common.base.speech.AICallTranscript;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class ConversationTranscriptJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AICallTranscript transcript;
    public final AICallSpeechRecognize owner;

    public ConversationTranscriptJob(AICallSpeechRecognize r, AICallTranscript t, Continuation c) {
        super(2, c);
        this.owner = r;
        this.transcript = t;
    }

    @Override
    public Continuation create(Object v, Continuation c) {
        return new ConversationTranscriptJob(this.owner, this.transcript, c);
    }

    @Override
    public Object invoke(Object v, Object v1) {
        ConversationTranscriptJob job = (ConversationTranscriptJob) this.create(
                (CoroutineScope) v, (Continuation) v1);
        Unit u = Unit.INSTANCE;
        job.invokeSuspend(u);
        return u;
    }

    @Override
    public Object invokeSuspend(Object v) {
        Object coroutineSuspended =  CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(v);

        CallRecognizeAdapter adapter = this.owner.speechHub;
        if(adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("conversationAdapter");
            throw null;
        }

        adapter.setOrAddItem(this.transcript, true);
        return Unit.INSTANCE;
    }
}
