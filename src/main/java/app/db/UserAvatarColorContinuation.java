/*
 * Resumable state of getUserAvatarColor with no saved values, just the step and the resumed value.
 * Resuming calls the method with null and this object and returns its result.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ChatDatabaseOperations.getUserAvatarColor
public final class UserAvatarColorContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * The owner that is called back on each resume.
     */
    public final ChatDatabaseOperations this$0;

    public UserAvatarColorContinuation(ChatDatabaseOperations chatDatabaseOperations, Continuation continuation) {
        super(continuation);
        this.this$0 = chatDatabaseOperations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getUserAvatarColor(null, this);
    }
}
