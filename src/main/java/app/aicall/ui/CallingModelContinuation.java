/*
 * Carries the state of translateByGpt between suspensions. When resumed, invokeSuspend keeps the
 * resume value, marks label with the sign bit, and re-enters translateByGpt with null arguments
 * and itself, returning whatever that call returns.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.common.base.speech.AICallTranscript;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallingModelContinuation extends ContinuationImpl {
    public final CallingViewModel model;
    public CallingViewModel savedModel;
    public AICallTranscript savedTranscript;
    public int label;
    public Object result;

    public CallingModelContinuation(CallingViewModel callingViewModel, Continuation continuation) {
        super(continuation);
        this.model = callingViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passing this lets translateByGpt read the saved fields and the label instead of the null
        // arguments.
        return this.model.translateByGpt(null, null, this);
    }
}
