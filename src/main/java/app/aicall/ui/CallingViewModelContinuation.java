/*
 * Holds resume state for CallingViewModel.requestSummary. On resume it stores the result, sets the
 * top bit of label and calls requestSummary again with itself as the only argument.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.common.base.speech.AICallTranscript;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CallingViewModelContinuation extends ContinuationImpl {
    public CallingViewModel L$0;
    public AICallTranscript L$1;
    public Object result;
    public int label;
    public final CallingViewModel this$0;

    public CallingViewModelContinuation(CallingViewModel callingViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = callingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE leaves the low bits intact, so a label of 3 becomes
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestSummary(this);
    }
}
