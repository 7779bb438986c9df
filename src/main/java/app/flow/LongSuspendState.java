/*
 * Suspension state for HiltViewModelFactories.sendOrTimeout, holding its timeout and channel
 * across suspension. Resuming stores the result, marks the label as resumed and calls back into
 * sendOrTimeout.
 */
package app.flow;

import factories.HiltViewModelFactories;
import kotlin.coroutines.Continuation;
import continuations.ContinuationImpl;

public final class LongSuspendState extends ContinuationImpl {
    public long timeout;
    public SendChannel channel;
    public int labelState;
    public Object result;

    public LongSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return HiltViewModelFactories.sendOrTimeout(0L, 0L, null, this);
    }
}
