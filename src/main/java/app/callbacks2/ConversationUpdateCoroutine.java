/*
 * Coroutine body that adds or updates one transcript in the conversation list of an
 * AICallSpeechRecognize host, passing true as the second argument of setOrAddItem. create copies
 * the host and transcript into a fresh instance for each start, and invoke runs that copy at once,
 * so the body finishes in a single pass without suspending.
 */
package app.callbacks2;

import kotlin.ResultKt;

import ai.braw.businesshours.CallRecognizeAdapter;
import ai.braw.common.base.speech.AICallTranscript;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class ConversationUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AICallSpeechRecognize host;

    public final AICallTranscript transcript;

    public ConversationUpdateCoroutine(AICallSpeechRecognize h, AICallTranscript t, Continuation c) {
        super(2, c);
        this.host = h;
        this.transcript = t;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConversationUpdateCoroutine(this.host, this.transcript, continuation);
    }

    @Override  // wm.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ConversationUpdateCoroutine)this.create(obj, ((Continuation)obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CallRecognizeAdapter callRecognizeAdapter = this.host.speechHub;
        // speechHub is assigned after construction; while it is still null this throws Kotlin's
        // uninitialized-property exception naming conversationAdapter instead of a
        // NullPointerException.
        if(callRecognizeAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("conversationAdapter");
            throw null;
        }
        // TranscriptRouteCoroutine calls the same method with false for type-1 transcripts; that
        // flag is the only difference between the two paths into the adapter.
        callRecognizeAdapter.setOrAddItem(this.transcript, true);
        return Unit.INSTANCE;
    }
}
