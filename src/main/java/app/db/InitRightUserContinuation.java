/*
 * Resumable state of initRightUser, laid out like the other init records: the owner, a TableUser,
 * a TableConversation, label and result. Each resume re-enters initRightUser with this object as
 * its continuation.
 */
package app.db;

import ai.braw.aichat.db.TableConversation;
import ai.braw.aichat.db.TableUser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.initRightUser
public final class InitRightUserContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public TableUser L$1;
    public TableConversation L$2;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public InitRightUserContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        // Passes the caller's continuation up as the completion, so initRightUser's final value
        // reaches the caller.
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initRightUser(this);
    }
}
