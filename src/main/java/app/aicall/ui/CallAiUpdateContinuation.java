/*
 * Holds resume state for CallAiViewModel.translateTranscripts. invokeSuspend stores the result,
 * sets the top bit of label and calls that method again with itself as the continuation.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallAiViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CallAiUpdateContinuation extends ContinuationImpl {
    public int label;
    public CallAiViewModel L$0;
    public List L$1;
    public List L$2;
    public boolean Z$0;
    public Object result;
    public final CallAiViewModel this$0;

    public CallAiUpdateContinuation(CallAiViewModel callAiViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = callAiViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every other argument is passed as null or false; this object is the only state handed
        // back.
        return this.this$0.translateTranscripts(null, null, null, false, this);
    }
}
