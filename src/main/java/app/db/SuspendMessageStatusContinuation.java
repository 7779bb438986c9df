/*
 * Keeps the saved values of updateMessage between suspensions: a MessageStatus, a MessageContent
 * and a long in J$0 beside the owner. Resuming calls updateMessage with zero, two nulls and this
 * object.
 */
package app.db;

import ai.braw.libmessagelist.commons.models.MessageContent;
import ai.braw.libmessagelist.commons.models.MessageStatus;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.updateMessage
public final class SuspendMessageStatusContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public MessageStatus L$1;
    public MessageContent L$2;
    public long J$0;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public SuspendMessageStatusContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        // The caller's continuation is the completion, so updateMessage's final value goes back to
        // the caller.
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // obj carries the awaited call's value or failure into the re-entered method.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateMessage(0L, null, null, this);
    }
}
