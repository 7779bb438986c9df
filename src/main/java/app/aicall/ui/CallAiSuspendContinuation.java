/*
 * Holds resume state for CallAiViewModel.translateChatWithGpt. On resume it stores the result,
 * marks label and calls that method again with itself as the continuation.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallAiViewModel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CallAiSuspendContinuation extends ContinuationImpl {
    public ArrayList L$0;
    public Object result;
    public int label;
    public final CallAiViewModel this$0;

    public CallAiSuspendContinuation(CallAiViewModel callAiViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = callAiViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the lower bits, so a label of
        // 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.translateChatWithGpt(null, this);
    }
}
