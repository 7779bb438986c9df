/*
 * Suspension record for getOrCreateGroupConversation, holding three Object slots beside the owner.
 * On resume it calls the method again with a zero long, two nulls and this object, and it returns
 * the method's result unchanged.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.getOrCreateGroupConversation
public final class GroupConversationContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public Object result;
    /**
     * The owner is set once in the constructor, and every resume calls back into this same
     * instance.
     */
    public final ChatDatabaseOperations this$0;

    public GroupConversationContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getOrCreateGroupConversation(0L, null, null, this);
    }
}
