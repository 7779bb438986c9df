/*
 * Holds the suspended state of updateForwardSwitch and re-enters that method on the held activity
 * when resumed, passing 0 and itself.
 */
package app.number.settings;

import ai.braw.number.setting.NumSettingCallForwardingActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for NumSettingCallForwardingActivity.updateForwardSwitch
public final class CallForwardingContinuation extends ContinuationImpl {
    /**
     * activity2 is fixed at construction and is the receiver on resumption; activity and label are
     * not assigned in this class.
     */
    public final NumSettingCallForwardingActivity activity2;
    public Object result;
    public int label;
    public int label2;
    public NumSettingCallForwardingActivity activity;

    public CallForwardingContinuation(NumSettingCallForwardingActivity numSettingCallForwardingActivity, Continuation completion) {
        super(completion);
        this.activity2 = numSettingCallForwardingActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Here the sign bit goes into label2, not label, which this method leaves untouched.
        this.label2 |= Integer.MIN_VALUE;
        return this.activity2.updateForwardSwitch(0, this);
    }
}
