/*
 * Re-enters switchVoicemail on the held activity with false and itself, after saving the resumed
 * value and setting the sign bit of label.
 */
package app.number.settings;

import ai.braw.number.setting.NumSettingVoicemailActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for NumSettingVoicemailActivity.switchVoicemail
public final class VoicemailContinuation extends ContinuationImpl {
    /**
     * Set once at construction; activity is not assigned in this class.
     */
    public final NumSettingVoicemailActivity activity2;

    public NumSettingVoicemailActivity activity;
    public Object result;
    public int label;
    /**
     * Not assigned here; on resumption the first argument is the literal false, not this field.
     */
    public boolean isBusinessHours;

    public VoicemailContinuation(NumSettingVoicemailActivity numSettingVoicemailActivity, Continuation completion) {
        super(completion);
        this.activity2 = numSettingVoicemailActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.activity2.switchVoicemail(false, this);
    }
}
