/*
 * Resumption state for FloatPreferenceFlow.emit: invokeSuspend records the delivered result, sets
 * the top bit of label and calls emit again with a null value and this continuation.
 */
package app.util;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FloatPreferenceFlow this$0;

    public CollectContinuation(FloatPreferenceFlow floatPreferenceFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = floatPreferenceFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
