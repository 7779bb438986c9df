/*
 * Continuation frame for CallingViewModel.translateByGptStream: when resumed it keeps the result,
 * sets the sign bit of label and calls the method again with itself and null for both other
 * arguments. Its slots hold the view model, a transcript and an exception.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.common.base.speech.AICallTranscript;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TranscriptContinuation extends ContinuationImpl {
    public CallingViewModel L$0;

    public AICallTranscript L$1;

    public Exception L$2;

    public Object result;

    public int label;

    public final CallingViewModel model;

    public TranscriptContinuation(CallingViewModel callingViewModel, Continuation continuation) {
        super(continuation);
        this.model = callingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.model.translateByGptStream(null, null, this);
    }
}
