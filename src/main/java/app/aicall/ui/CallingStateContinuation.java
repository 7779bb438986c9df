/*
 * Keeps the suspended state of CallingViewModel.loadData2; on resume it saves the delivered
 * result, sets the label's sign bit and re-enters loadData2 with itself, so execution continues
 * where it stopped.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallingStateContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final CallingViewModel this$0;

    public CallingStateContinuation(CallingViewModel callingViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = callingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadData2(this);
    }
}
