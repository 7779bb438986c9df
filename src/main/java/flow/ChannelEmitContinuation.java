/*
 * Saves the state of a suspended ChannelEmitter.emit call and resumes it by calling emit again
 * with this object.
 */
package flow;

import kotlin.coroutines.Continuation;
import suspension.ContinuationImpl;

public final class ChannelEmitContinuation extends ContinuationImpl {
    public ChannelEmitter emitter;
    public Object element;
    public Object value;
    public int labelState;
    public final ChannelEmitter owner;

    public ChannelEmitContinuation(ChannelEmitter channelEmitter, Continuation continuation) {
        super(continuation);
        this.owner = channelEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit tells emit that this is a resumption reusing this object's saved fields.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
