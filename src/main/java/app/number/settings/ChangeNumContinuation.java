/*
 * Saves the resumed value and re-enters loadFreeChances on the held activity, passing itself as
 * the continuation.
 */
package app.number.settings;

import ai.braw.number.setting.NumSettingChangeNumActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for NumSettingChangeNumActivity.loadFreeChances
public final class ChangeNumContinuation extends ContinuationImpl {
    /**
     * Set once at construction and used as the receiver on resumption; activity is not assigned in
     * this class.
     */
    public final NumSettingChangeNumActivity activity2;

    public NumSettingChangeNumActivity activity;
    public Object result;
    public int label;

    public ChangeNumContinuation(NumSettingChangeNumActivity numSettingChangeNumActivity, Continuation completion) {
        super(completion);
        this.activity2 = numSettingChangeNumActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of label keep whatever value the method
        // stored.
        this.label |= Integer.MIN_VALUE;
        return activity2.loadFreeChances(this);
    }
}
