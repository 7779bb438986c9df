/*
 * Saved state for deleteExpiredData: the owner, one long in J$0, the step in label and the last
 * resumed value. Resuming calls deleteExpiredData with this object.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.deleteExpiredData
public final class DeleteExpiredDataContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public long J$0;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public DeleteExpiredDataContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // obj is whatever the awaited call resumed with, either a value or a failure, kept for the
        // re-entered method.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteExpiredData(this);
    }
}
