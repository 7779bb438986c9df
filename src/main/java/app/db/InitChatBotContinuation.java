/*
 * Keeps initChatBot's progress across suspensions, with a TableUser slot and a TableConversation
 * slot beside the owner. Resuming calls initChatBot with this object, which is the method's only
 * argument.
 */
package app.db;

import ai.braw.aichat.db.TableConversation;
import ai.braw.aichat.db.TableUser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.initChatBot
public final class InitChatBotContinuation extends ContinuationImpl {
    public ChatDatabaseOperations L$0;
    public TableUser L$1;
    public TableConversation L$2;
    public int label;
    public Object result;
    public final ChatDatabaseOperations this$0;

    public InitChatBotContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit without losing the step, so step 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initChatBot(this);
    }
}
