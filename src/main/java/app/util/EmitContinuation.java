/*
 * Resumption state for DoublePrefFlow.emit: invokeSuspend saves the delivered result, sets the top
 * bit of label and re-enters emit with a null value and this continuation.
 */
package app.util;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DoublePrefFlow this$0;

    public EmitContinuation(DoublePrefFlow doublePrefFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = doublePrefFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
