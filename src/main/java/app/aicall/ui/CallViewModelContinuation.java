/*
 * Carries the suspended state of CallViewModel.httpRequest; on resume it records the result, sets
 * the label's sign bit and calls httpRequest again with itself, passing null as the first
 * argument.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallViewModelContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final CallViewModel this$0;
    public CallViewModel L$0;

    public CallViewModelContinuation(CallViewModel callViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = callViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.httpRequest(null, this);
    }
}
