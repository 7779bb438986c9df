/*
 * Saves the state of a suspended Flow.collect call and resumes it by calling collect again with
 * itself.
 */
package flow;

import kotlin.coroutines.Continuation;
import suspension.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public CollectorState state;
    public Object result;
    public int labelState;
    public final Flow owner;

    public CollectContinuation(Flow flow, Continuation continuation) {
        super(continuation);
        this.owner = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption that collect continues from.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
