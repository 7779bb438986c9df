/*
 * Stateless collector for message status pairs. Each emitted Pair of message id and SendResult is
 * logged, then handed to a CallingTarget block run on the IO dispatcher, and emit suspends until
 * that block finishes.
 */
package app.chat;

import app.callflow.SendResult;
import app.logging2.Logger2;
import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects message status updates
 */
public final class MessageStatusCollector implements FlowCollector {
    public static final MessageStatusCollector INSTANCE = new MessageStatusCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Values must be a Pair of a Number and a SendResult; anything else fails with
        // ClassCastException.
        Pair statusPair = (Pair) value;
        long msgId = ((Number) statusPair.getFirst()).longValue();
        SendResult result = (SendResult) statusPair.getSecond();
        Logger2.info("AiChat.ChatHelper", new Object[]{
                "messageStatusFlow collect msgId=" + msgId + " content=" + result});
        Object withContext = kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new CallingTarget(msgId, result, null), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }
}
