/*
 * State of searchMessages between suspensions: a String, an Object, two ArrayList slots, an
 * Iterator and a long in J$0. This is enough to resume a pass over a list at its saved position.
 * Resuming calls the method with zero, null and this object.
 */
package app.db;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.searchMessages
public final class SearchMessagesContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public String L$1;
    public Object L$2;
    public ArrayList L$3;
    public ArrayList L$4;
    public Iterator L$5;
    public long J$0;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public SearchMessagesContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        // The completion is the caller's continuation, which receives the final value.
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchMessages(0L, null, this);
    }
}
