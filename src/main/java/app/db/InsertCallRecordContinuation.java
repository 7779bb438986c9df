/*
 * State kept while insertCallRecordMessage is suspended: the owner, a TableChatMessage slot and
 * one long in J$0. Resuming repeats the fifteen-argument call with zeros and nulls, and puts this
 * object last.
 */
package app.db;

import ai.braw.aichat.db.TableChatMessage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.insertCallRecordMessage
public final class InsertCallRecordContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public TableChatMessage L$1;
    public long J$0;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public InsertCallRecordContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, step 2 turns into Integer.MIN_VALUE + 2, and the low bits still say which
        // step was reached.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.insertCallRecordMessage(0L, 0L, 0L, 0, 0, 0L, null, null, 0, 0, 0L, 0L, null, 0L, this);
    }
}
