/*
 * Saved state of getOrCreateConversation: an Object, a TableConversation, an ArrayList and an
 * Iterator beside the owner, so a loop over a list can pause and continue. Resuming calls the
 * method with two nulls, false and this object.
 */
package app.db;

import ai.braw.aichat.db.TableConversation;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.getOrCreateConversation
public final class SuspendTableConversationContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public Object L$1;
    public TableConversation L$2;
    public ArrayList L$3;
    public Iterator L$4;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public SuspendTableConversationContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the step, so step 2 reads as Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getOrCreateConversation(null, null, false, this);
    }
}
