/*
 * Continuation frame for CallingViewModel.httpRequest: when resumed it keeps the result, sets the
 * sign bit of label and re-enters httpRequest with itself, passing null as the first argument. L$0
 * and L$1 hold view model references.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HttpRequestContinuation extends ContinuationImpl {
    public CallingViewModel L$0;

    public CallingViewModel L$1;

    public Object result;

    public int label;

    public final CallingViewModel model;

    public HttpRequestContinuation(CallingViewModel callingViewModel, Continuation continuation) {
        super(continuation);
        this.model = callingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.model.httpRequest(null, this);
    }
}
