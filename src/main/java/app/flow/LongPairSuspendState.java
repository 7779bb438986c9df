/*
 * Suspension state for HiltViewModelFactories.sendOrDeadline that keeps its two long values and
 * its channel between resumptions. Resuming records the result, sets the label's sign bit and
 * re-enters that function with this object.
 */
package app.flow;

import factories.HiltViewModelFactories;
import kotlin.coroutines.Continuation;
import continuations.ContinuationImpl;

public final class LongPairSuspendState extends ContinuationImpl {
    public long timeout;
    public long deadline;
    public SendChannel channel;
    public int labelState;
    public Object result;

    public LongPairSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return HiltViewModelFactories.sendOrDeadline(0L, 0L, null, this);
    }
}
