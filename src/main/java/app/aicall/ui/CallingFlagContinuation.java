/*
 * Holds the state of the view model's saveTranscript call across suspension. invokeSuspend stores
 * the resume value, sets label's sign bit so the function can tell it is resuming, then calls
 * saveTranscript(null, false) and returns Unit rather than that call's result.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.common.base.speech.AICallTranscript;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallingFlagContinuation extends ContinuationImpl {
    public final CallingViewModel model;
    public CallingViewModel savedModel;
    public AICallTranscript savedTranscript;
    public int label;
    public Object result;
    public boolean flag;

    public CallingFlagContinuation(CallingViewModel callingViewModel, Continuation continuation) {
        super(continuation);
        this.model = callingViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks re-entry; the lower bits still hold the resume point.
        this.label |= Integer.MIN_VALUE;
        this.model.saveTranscript(null, false);
        return kotlin.Unit.INSTANCE;
    }
}
