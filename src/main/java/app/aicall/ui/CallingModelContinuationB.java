/*
 * Carries the state of stopCall between suspensions. On resume, invokeSuspend stores the value,
 * sets label's sign bit, and calls stopCall(null, this) again, returning its result so that
 * stopCall continues from the saved label.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.CallingViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallingModelContinuationB extends ContinuationImpl {
    public final CallingViewModel model;
    public CallingViewModel savedModel;
    public int label;
    public Object result;

    public CallingModelContinuationB(CallingViewModel callingViewModel, Continuation continuation) {
        super(continuation);
        this.model = callingViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument is ignored on re-entry; stopCall reads its saved state from this
        // continuation.
        return this.model.stopCall(null, this);
    }
}
