/*
 * Holds resume state for CallingViewModel.translateKeyword. invokeSuspend records the result, sets
 * the top bit of label and calls translateKeyword again, passing null first and this object as the
 * continuation.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.common.base.speech.AICallTranscript;
import ai.braw.common.model.KeywordStreamRes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class KeywordStreamContinuation extends ContinuationImpl {
    public int label;
    public Object L$0;
    public AICallTranscript L$1;
    public KeywordStreamRes L$2;
    public Object result;
    public final CallingViewModel this$0;

    public KeywordStreamContinuation(CallingViewModel callingViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = callingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.translateKeyword(null, this);
    }
}
