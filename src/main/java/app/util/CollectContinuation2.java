/*
 * Continuation object that holds the resume state of RoomEventCollector.emit and re-enters emit
 * whenever the coroutine resumes.
 */
package app.util;

import app.callbacks2.RoomEventCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final RoomEventCollector flow;

    public CollectContinuation2(RoomEventCollector roomEventCollector, Continuation continuation) {
        super(continuation);
        this.flow = roomEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so emit can tell it is resuming with this continuation
        // instead of starting fresh.
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
