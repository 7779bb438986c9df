/*
 * Continuation that keeps IntPreferenceFlow.emit's state across a suspension. On resume it stores
 * the result in L$0, flags label and calls emit again with itself.
 */
package app.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class IntPreferenceEmitContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final IntPreferenceFlow this$0;

    public IntPreferenceEmitContinuation(IntPreferenceFlow distinctFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = distinctFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit is set before re-entering emit, and null is passed as the value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
