/*
 * Re-enters updateDisturbSetting with the held activity, false and itself after saving the resumed
 * value.
 */
package app.number.settings;

import ai.braw.number.setting.NumberSettingsActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for NumberSettingsActivity.updateDisturbSetting
public final class NumberSettingsContinuation extends ContinuationImpl {
    public final NumberSettingsActivity activity;

    public Object result;
    public int label;

    public NumberSettingsContinuation(NumberSettingsActivity numberSettingsActivity, Continuation completion) {
        super(completion);
        this.activity = numberSettingsActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before re-entry; result and label are the only state kept
        // here.
        this.label |= Integer.MIN_VALUE;
        return NumberSettingsActivity.updateDisturbSetting(this.activity, false, this);
    }
}
