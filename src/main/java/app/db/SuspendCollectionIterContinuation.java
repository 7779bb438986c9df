/*
 * Same layout as the getAllConversations record, but for getGroupSessionMessages: two Collection
 * slots and an Iterator beside the owner let its loop pause and resume at the saved element.
 * Resuming passes null and this object.
 */
package app.db;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.getGroupSessionMessages
public final class SuspendCollectionIterContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public Collection L$1;
    public Iterator L$2;
    public Collection L$3;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public SuspendCollectionIterContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the step bits are kept, so step 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getGroupSessionMessages(null, this);
    }
}
