/*
 * Holds the suspended state of NumberSettingsActivity.deleteNumber, with label, result and a
 * second activity reference left public for that method. invokeSuspend records the resumed value
 * and calls deleteNumber again with this object so it continues from the stored label.
 */
package app.number.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import ai.braw.number.setting.NumberSettingsActivity;

public final class NumberSettingsLoadContinuation extends ContinuationImpl {
    public final NumberSettingsActivity activity;
    public NumberSettingsActivity settingsActivity;
    public Object result;
    public int label;

    public NumberSettingsLoadContinuation(NumberSettingsActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return activity.deleteNumber(this);
    }
}
