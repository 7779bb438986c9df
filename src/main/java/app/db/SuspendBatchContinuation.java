/*
 * Resumable state of getMessages, with an ArrayList slot and an Iterator slot so its loop can
 * pause between items. Resuming calls getMessages with a zero long, two zero ints, false and this
 * object.
 */
package app.db;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.getMessages
public final class SuspendBatchContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public ArrayList L$1;
    public Iterator L$2;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public SuspendBatchContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Set first so that the resumed value or failure is in place when the method re-enters on
        // the next line.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getMessages(0L, 0, 0, false, this);
    }
}
