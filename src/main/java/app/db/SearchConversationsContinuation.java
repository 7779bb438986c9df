/*
 * Keeps the progress of searchConversations across suspensions: a String slot, a List slot and
 * four untyped Object slots beside the owner. Resuming calls the method with null and this object
 * and returns whatever it returns.
 */
package app.db;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.searchConversations
public final class SearchConversationsContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public String L$1;
    public List L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public SearchConversationsContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Step 4, for example, becomes Integer.MIN_VALUE + 4, and the step survives in the low
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchConversations(null, this);
    }
}
