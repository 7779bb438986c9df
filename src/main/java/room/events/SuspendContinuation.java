/*
 * Coroutine continuation for EventRouter.route that holds a label, a result, a router and an
 * iterator across resumptions.
 */
package room.events;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EventRouter outer;
    public EventRouter router;
    public Iterator iterator;

    public SuspendContinuation(EventRouter router, Continuation continuation) {
        super(continuation);
        this.outer = router;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Sets only the sign bit and keeps the lower bits, so label 1 becomes -2147483647; it then
        // stores the resumed value and re-enters route with this continuation.
        label |= Integer.MIN_VALUE;
        this.result = obj;
        return outer.route(null, this);
    }
}
