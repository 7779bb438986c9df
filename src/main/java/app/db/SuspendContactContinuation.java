/*
 * Resumable state of saveContactUser. Unlike most of these records, L$0 is a plain Object, and L$1
 * holds a ContactItem. Resuming calls the method with null and this object.
 */
package app.db;

import ai.braw.common.model.ContactItem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.saveContactUser
public final class SuspendContactContinuation extends ContinuationImpl {
    public Object L$0;
    public ContactItem L$1;
    public int label;
    public Object result;
    /**
     * The instance whose method is re-entered on every resume.
     */
    public final ChatDatabaseOperations this$0;

    public SuspendContactContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveContactUser(null, this);
    }
}
