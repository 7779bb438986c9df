/*
 * Coroutine body that adds or updates one transcript in the adapter returned by the video-call
 * recognizer's getRemoteSession. invoke creates a copy tied to the supplied continuation and runs
 * the body directly. Since the body never suspends, the adapter has already been updated when
 * invoke returns Unit.
 */
package app.callbacks2;

import ai.braw.common.base.speech.AICallTranscript;

import app.livekit.ui.TranscriptAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ConversationRefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoCallSpeechRecognize owner;

    public final AICallTranscript transcript;

    public ConversationRefreshSuspend(VideoCallSpeechRecognize owner, AICallTranscript aiCall, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.transcript = aiCall;
    }

    @Override
    public final Continuation create(Object o, Continuation<?> continuation) {
        // Only the continuation is used; the first argument is dropped, and owner and transcript
        // are shared with the copy.
        return new ConversationRefreshSuspend(owner, transcript, continuation);
    }

    /** @noinspection unchecked*/
    @Override
    public final Object invoke(Object object, Object e) {
        final ConversationRefreshSuspend suspend = (ConversationRefreshSuspend) this.create((CoroutineScope) object, (Continuation) e);
        final Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the adapter is touched.
        ResultKt.throwOnFailure(result);

        TranscriptAdapter conversationAdapter = this.owner.getRemoteSession();

        // A null adapter throws an uninitialized-property exception naming conversationAdapter, so
        // the owner's adapter must be assigned before this is launched.
        if (conversationAdapter != null) {
            TranscriptAdapter.addOrUpdateTranscript(conversationAdapter, this.transcript);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("conversationAdapter");
        }

        return Unit.INSTANCE;
    }
}
