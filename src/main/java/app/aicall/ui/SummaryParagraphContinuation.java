/*
 * Holds resume state for CallAiViewModel.translateSummary. On resume, invokeSuspend stores the
 * result and sets the top bit of label. It then calls translateSummary again with nulls for the
 * first two arguments and this object as the continuation.
 */
package app.aicall.ui;

import ai.braw.aicall.model.SummaryParagraphRes;
import ai.braw.aicall.ui.CallAiViewModel;
import ai.braw.common.base.speech.AICallTranscript;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SummaryParagraphContinuation extends ContinuationImpl {
    public int label;
    public CallAiViewModel L$0;
    public AICallTranscript L$1;
    public SummaryParagraphRes L$2;
    public Object result;
    public final CallAiViewModel this$0;

    public SummaryParagraphContinuation(CallAiViewModel callAiViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = callAiViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the lower bits, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.translateSummary(null, null, this);
    }
}
