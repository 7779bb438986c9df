/*
 * Suspension state for insertTextMessage, with a TableChatMessage slot and a long slot beside the
 * owner. Resuming calls the method again with six numeric zeros, four nulls and this object.
 */
package app.db;

import ai.braw.aichat.db.TableChatMessage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.insertTextMessage
public final class InsertTextMessageContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public TableChatMessage L$1;
    public long J$0;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public InsertTextMessageContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        // The completion is the caller's continuation, which gets the method's final value when
        // the method ends.
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.insertTextMessage(0L, 0L, 0L, 0, 0, 0L, null, null, null, null, this);
    }
}
