/*
 * Saved state of toChatMessageFromTable: the owner plus a TableChatMessage slot, the step and the
 * resumed value. Resuming calls the method with null and this object.
 */
package app.db;

import ai.braw.aichat.db.TableChatMessage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.toChatMessageFromTable
public final class SuspendChatMessageContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public TableChatMessage L$1;
    public int label;
    public Object result;
    /**
     * The owner is fixed at construction, and all resumes call back into it.
     */
    public final ChatDatabaseOperations this$0;

    public SuspendChatMessageContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the saved step, so step 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.toChatMessageFromTable(null, this);
    }
}
