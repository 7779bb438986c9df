/*
 * Resumable state for deleteCallRecordMessagesByCallIds. Next to the owner it has a List, a
 * Collection and an Iterator slot, so a walk over the items can pause part-way and resume at the
 * saved position. invokeSuspend re-enters the method with this object.
 */
package app.db;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.deleteCallRecordMessagesByCallIds
public final class DeleteCallRecordMessagesContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public List L$1;
    public Collection L$2;
    public Iterator L$3;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public DeleteCallRecordMessagesContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        // The caller's continuation becomes the completion, which receives the method's final
        // value.
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteCallRecordMessagesByCallIds(null, this);
    }
}
