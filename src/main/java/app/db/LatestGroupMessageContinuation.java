/*
 * Minimal resumable state of getLatestGroupMessage. It keeps only the owner in L$0, the step and
 * the resumed value, and resuming calls the method with null and this object.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.getLatestGroupMessage
public final class LatestGroupMessageContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public LatestGroupMessageContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        // Keeps the owner so that each resume goes back to the same instance.
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLatestGroupMessage(null, this);
    }
}
