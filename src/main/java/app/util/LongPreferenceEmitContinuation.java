/*
 * Continuation that resumes a suspended LongPreferenceFlow.emit call, keeping the resumed result
 * and the label for emit's state machine.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LongPreferenceEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LongPreferenceFlow collector;

    public LongPreferenceEmitContinuation(LongPreferenceFlow longPreferenceFlow, Continuation continuation) {
        super(continuation);
        this.collector = longPreferenceFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this call as a resumption when emit re-enters.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
