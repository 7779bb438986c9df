/*
 * Holds the suspended state of NumSettingNumNameActivity.saveNumberName, whose public fields
 * value, savedState, result and label are left for that method to read and write across
 * suspension. invokeSuspend records the resumed value and calls saveNumberName again with this
 * object, passing null as the first argument.
 */
package app.number.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import ai.braw.number.setting.NumSettingNumNameActivity;

public final class NumSettingNumNameContinuation extends ContinuationImpl {
    public final NumSettingNumNameActivity activity;
    public Object value;
    public Object savedState;
    public Object result;
    public int label;

    public NumSettingNumNameContinuation(NumSettingNumNameActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return activity.saveNumberName(null, this);
    }
}
