/*
 * Holds the state of deleteConversation across a suspension: the owner, a ChatConversation slot,
 * the step and the resumed value. Each resume re-enters deleteConversation with null and this
 * object.
 */
package app.db;

import ai.braw.libmessagelist.commons.models.ChatConversation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.deleteConversation
public final class SuspendConversationContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public ChatConversation L$1;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public SuspendConversationContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        // The caller's continuation becomes the completion and gets the method's final value or
        // failure.
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteConversation(null, this);
    }
}
