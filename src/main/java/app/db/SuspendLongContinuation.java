/*
 * Resumable state of hasCallRecord: the owner, an Iterator slot and a long in J$0, so a pass
 * through items can stop at a suspension and continue at the same element. Resuming calls the
 * method with two zero longs and this object.
 */
package app.db;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.hasCallRecord
public final class SuspendLongContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public Iterator L$1;
    public long J$0;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public SuspendLongContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.hasCallRecord(0L, 0L, this);
    }
}
