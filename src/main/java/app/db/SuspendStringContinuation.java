/*
 * State of getOrCreatePrivateConversation across suspensions: the owner, a String slot and a long
 * in J$0. Resuming calls the method with zero, null and this object.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.getOrCreatePrivateConversation
public final class SuspendStringContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public String L$1;
    public long J$0;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public SuspendStringContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the step bits under the sign bit, so step 3 becomes Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getOrCreatePrivateConversation(0L, null, this);
    }
}
