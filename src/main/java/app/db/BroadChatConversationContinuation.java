/*
 * Holds what getOrCreateBroadChatConversation needs to resume after a suspension: four Object
 * slots plus the owner in L$0, the current step in label and the resumed value in result. Resuming
 * calls the method again with this object.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.getOrCreateBroadChatConversation
public final class BroadChatConversationContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public BroadChatConversationContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits keep the step, so step 3 becomes Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getOrCreateBroadChatConversation(null, null, this);
    }
}
