/*
 * Resumable state of initAssistant, laid out like the initChatBot and initRightUser records: the
 * owner, a TableUser slot and a TableConversation slot. Resuming calls initAssistant with this
 * object as its only argument.
 */
package app.db;

import ai.braw.aichat.db.TableConversation;
import ai.braw.aichat.db.TableUser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.initAssistant
public final class SuspendUserConversationContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public TableUser L$1;
    public TableConversation L$2;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public SuspendUserConversationContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the step, so step 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initAssistant(this);
    }
}
