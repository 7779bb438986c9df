/*
 * Resumable state of InboxRepository.loadOwner that keeps no saved values, only the step and the
 * resumed value. Resuming calls loadOwner with this object.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of InboxRepository.loadOwner
public final class SuspendOwnerContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final InboxRepository this$0;

    public SuspendOwnerContinuation(InboxRepository inboxRepository, Continuation continuation) {
        super(continuation);
        // Unlike the other records here, the owner is an InboxRepository.
        this.this$0 = inboxRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadOwner(this);
    }
}
