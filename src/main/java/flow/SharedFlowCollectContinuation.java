/*
 * Stores the state of a suspended SharedFlowImpl.collectImpl call, including the flow, the
 * collector and the allocated ReplaySlot, and resumes by calling collectImpl again with itself.
 */
package flow;

import kotlin.coroutines.Continuation;
import drarevio.CallMediaCompletionListener;
import suspension.ContinuationImpl;

public final class SharedFlowCollectContinuation extends ContinuationImpl {
    public SharedFlowImpl sharedFlow;
    public FlowCollector slot;
    public ReplaySlot slotAllocator;
    public CallMediaCompletionListener collector;
    public Object value;
    public int labelState;
    public final SharedFlowImpl flow;

    public SharedFlowCollectContinuation(SharedFlowImpl flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this as a resumption that collectImpl continues from.
        this.labelState |= Integer.MIN_VALUE;
        return SharedFlowImpl.collectImpl(this.flow, null, this);
    }
}
