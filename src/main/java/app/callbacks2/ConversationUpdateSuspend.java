/*
 * Coroutine body that hands one transcript to TranscriptAdapter.addOrUpdateTranscript on the
 * adapter from the video-call recognizer's getRemoteSession. invoke copies the body onto the given
 * continuation and executes it in place. Because nothing suspends, the transcript has been added
 * or updated by the time Unit comes back.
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

public final class ConversationUpdateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AICallTranscript transcript;

    public final VideoCallSpeechRecognize owner;

    public ConversationUpdateSuspend(VideoCallSpeechRecognize owner, AICallTranscript aiCall, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.transcript = aiCall;
    }

    @Override
    public final Continuation create(Object o, Continuation<?> continuation) {
        // The first argument plays no part; the copy keeps this owner and transcript.
        return new ConversationUpdateSuspend(owner, transcript, continuation);
    }

    /** @noinspection unchecked*/
    @Override
    public final Object invoke(Object object, Object e) {
        final ConversationUpdateSuspend suspend = (ConversationUpdateSuspend) this.create((CoroutineScope) object, (Continuation) e);
        final Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, before any adapter work.
        ResultKt.throwOnFailure(result);
        TranscriptAdapter conversationAdapter = this.owner.getRemoteSession();

        // When getRemoteSession returns null, this throws an uninitialized-property exception
        // rather than skipping the update.
        if (conversationAdapter != null) {
           TranscriptAdapter.addOrUpdateTranscript(conversationAdapter, this.transcript);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("conversationAdapter");
        }

        return Unit.INSTANCE;
    }
}
