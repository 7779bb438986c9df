/*
 * Holds resume state for CallingViewModel.requestOrganizationSummary. invokeSuspend stores the
 * result, sets the top bit of label and re-enters that method with this object.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CallingViewModelCheckContinuation extends ContinuationImpl {
    public CallingViewModel L$0;
    public long J$0;
    public Object result;
    public int label;
    public final CallingViewModel this$0;

    public CallingViewModelCheckContinuation(CallingViewModel callingViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = callingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the lower bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestOrganizationSummary(this);
    }
}
