/*
 * Carries the suspended state of PhoneManager.handleCall, namely call info, text, a double, the
 * last result and a step label.
 */
package aicall.callbacks;

import ai.braw.common.model.CallInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class PreIntentContinuation extends ContinuationImpl {
    public double doubleValue;
    public Object result;
    public int label;
    public CallInfo callInfo;
    public String text;

    public PreIntentContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of label tells handleCall that this object is being resumed rather
        // than newly created, and result holds the value it resumes with.
        this.label |= Integer.MIN_VALUE;
        return PhoneManager.handleCall(null, 0.0, this);
    }
}
