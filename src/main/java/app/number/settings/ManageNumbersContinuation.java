/*
 * Holds the suspended state of fetchPhoneNumbers and re-enters that method with itself when
 * resumed. Besides the result and label, it has fields for a second activity, a user info, an
 * iterator and a number list. None of these are assigned in this class.
 */
package app.number.settings;

import ai.braw.common.model.UserInfo;
import ai.braw.number.setting.ManageNumbersActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ManageNumbersActivity.fetchPhoneNumbers
public final class ManageNumbersContinuation extends ContinuationImpl {
    /**
     * The only field set at construction; it is the receiver that invokeSuspend calls back into.
     */
    public final ManageNumbersActivity activity;

    public ManageNumbersActivity activity2;
    public UserInfo userInfo;
    public Iterator iterator;
    public List numbers;
    public Object result;
    public int label;

    public ManageNumbersContinuation(ManageNumbersActivity manageNumbersActivity, Continuation completion) {
        super(completion);
        this.activity = manageNumbersActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering, keeping its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.activity.fetchPhoneNumbers(this);
    }
}
