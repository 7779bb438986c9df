/*
 * Resumes uploadVoicemail with the held activity, a null second argument and itself as the
 * continuation. It returns either the suspension marker as is or the finished outcome wrapped in
 * kotlin.Result.
 */
package app.number.settings;

import ai.braw.number.setting.NumSettingVoicemailGreetingActivity;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for NumSettingVoicemailGreetingActivity.uploadVoicemail
public final class GreetingContinuation extends ContinuationImpl {
    public final NumSettingVoicemailGreetingActivity activity;
    public Object result;
    public int label;

    public GreetingContinuation(NumSettingVoicemailGreetingActivity numSettingVoicemailGreetingActivity, Continuation completion) {
        super(completion);
        this.activity = numSettingVoicemailGreetingActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = NumSettingVoicemailGreetingActivity.uploadVoicemail(this.activity, null, this);
        // The marker is passed back unchanged so the caller keeps waiting. Any other value means
        // the call finished, and that value is boxed in Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
