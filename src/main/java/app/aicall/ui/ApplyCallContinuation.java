/*
 * Holds the suspended state of CallingViewModel.applyCall: when resumed, it stores the delivered
 * result, sets the label's sign bit and re-enters applyCall with itself, so that call can continue
 * from the saved label.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyCallContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final CallingViewModel this$0;
    public CallingViewModel L$0;

    public ApplyCallContinuation(CallingViewModel callingViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = callingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyCall(this);
    }
}
