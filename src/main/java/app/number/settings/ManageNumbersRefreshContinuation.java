/*
 * Re-enters fetchAssets on the held activity with itself as the continuation, after saving the
 * resumed value and setting the sign bit of label.
 */
package app.number.settings;

import ai.braw.number.setting.ManageNumbersActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ManageNumbersActivity.fetchAssets
public final class ManageNumbersRefreshContinuation extends ContinuationImpl {
    /**
     * Fixed at construction and used for resumption; activity is not assigned in this class.
     */
    public final ManageNumbersActivity activity2;
    public Object result;
    public int label;
    public ManageNumbersActivity activity;

    public ManageNumbersRefreshContinuation(ManageNumbersActivity manageNumbersActivity, Continuation completion) {
        super(completion);
        this.activity2 = manageNumbersActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return activity2.fetchAssets(this);
    }
}
