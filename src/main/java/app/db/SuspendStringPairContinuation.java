/*
 * Resumable state of updateMeUser, holding two String slots and a long in J$0 beside the owner.
 * Resuming calls updateMeUser with zero, two nulls and this object.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.updateMeUser
public final class SuspendStringPairContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public String L$1;
    public String L$2;
    public long J$0;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public SuspendStringPairContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        // The caller's continuation is the completion for updateMeUser's final value.
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateMeUser(0L, null, null, this);
    }
}
