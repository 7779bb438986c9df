/*
 * Resumable state of getAllConversations. Two Collection slots and an Iterator sit beside the
 * owner, so a walk over a collection can resume at the saved item. Resuming calls the method with
 * null and this object.
 */
package app.db;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.getAllConversations
public final class SuspendCollectionContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public Collection L$1;
    public Iterator L$2;
    public Collection L$3;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public SuspendCollectionContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        // The caller's continuation becomes the completion for the method's final value.
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAllConversations(null, this);
    }
}
