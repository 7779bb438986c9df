package aicall.callbacks;

import ai.braw.common.model.CallInfo;

import nm.e_2;

import pm.c_2;

public final class PreIntentContinuation extends c_2 {
    public double doubleValue;
    public Object result;
    public int label;
    public CallInfo callInfo;
    public String text;

    public PreIntentContinuation(e_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label and keeps its low bits. handleCall is re-entered with this
        // object holding the saved fields.
        this.label |= Integer.MIN_VALUE;
        return PhoneManager.handleCall(null, 0.0, this);
    }
}
