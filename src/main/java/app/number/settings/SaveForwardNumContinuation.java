/*
 * Saves the resumed value, sets the sign bit of label and re-enters saveForwardNumber on the held
 * activity, passing itself.
 */
package app.number.settings;

import ai.braw.number.setting.NumSettingSaveForwardNumActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for NumSettingSaveForwardNumActivity.saveForwardNum
public final class SaveForwardNumContinuation extends ContinuationImpl {
    /**
     * Fixed at construction and used as the receiver on resumption; activity is not assigned in
     * this class.
     */
    public final NumSettingSaveForwardNumActivity activity2;

    public NumSettingSaveForwardNumActivity activity;
    public Object result;
    public int label;

    public SaveForwardNumContinuation(NumSettingSaveForwardNumActivity numSettingSaveForwardNumActivity, Continuation completion) {
        super(completion);
        this.activity2 = numSettingSaveForwardNumActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.activity2.saveForwardNumber(this);
    }
}
