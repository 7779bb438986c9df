/*
 * Saves the state of a suspended FlowEmitter.emit call and resumes it by calling emit again with
 * itself.
 */
package flow;

import kotlin.coroutines.Continuation;
import suspension.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object value;
    public int labelState;
    public FlowEmitter emitter;
    public final FlowEmitter owner;

    public EmitContinuation(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.owner = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this as a resumption that emit continues from its saved label.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
