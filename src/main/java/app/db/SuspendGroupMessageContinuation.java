/*
 * Suspension record for toChatMessage, with a GroupMessage slot beside the owner. Resuming
 * re-enters toChatMessage with null and this object and returns its result as it is.
 */
package app.db;

import ai.braw.aichat.model.GroupMessage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.toChatMessage
public final class SuspendGroupMessageContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public GroupMessage L$1;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public SuspendGroupMessageContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Step 1, for example, becomes Integer.MIN_VALUE + 1 after this OR.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.toChatMessage(null, this);
    }
}
