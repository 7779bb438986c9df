/*
 * Handles three clicks on the voicemail greeting screen, picked by kind and driven by the
 * activity's recordState. Kind 0 plays the saved greeting in state 1 and stops playback in state
 * 3. Kind 1 moves states 0, 1 and 3 to state 2, stopping playback first when leaving 3. In state
 * 2, kind 1 instead cancels the shared countdown timer and posts ActivityTask 3 to the main
 * thread. Any other kind deletes the greeting through the view model, using its key.
 */
package app.number.settings;

import ai.braw.common.model.vmList;
import ai.braw.number.setting.NumSettingVoicemailGreetingActivity;

import android.os.CountDownTimer;
import android.view.View;




import kotlin.jvm.internal.Intrinsics;


public final class GreetingClickListener implements View.OnClickListener {

    public final int kind;
    public final NumSettingVoicemailGreetingActivity activity;

    public GreetingClickListener(NumSettingVoicemailGreetingActivity numSettingVoicemailGreetingActivity, int kind) {
        this.kind = kind;
        this.activity = numSettingVoicemailGreetingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int flag = NumSettingVoicemailGreetingActivity.INITIAL_STATE;
                NumSettingVoicemailGreetingActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int state = activity.recordState;
                // Any state other than 1 or 3 makes kind 0 do nothing.
                if (state == 1) {
                    vmList vmbean = activity.vmBean;
                    if (vmbean != null) {
                        // The duration is read, but its value is not used.
                        vmbean.getAudioDuration();
                        // The dialog job plays the greeting; without a vmBean nothing starts.
                        VoicemailGreetingDialogJobKt.voicemailGreetingDialogJob(activity, vmbean);
                        return;
                    }
                    return;
                } else if (state == 3) {
                    activity.stopPlayback();
                    return;
                } else {
                    return;
                }
            case 1:
                int flag2 = NumSettingVoicemailGreetingActivity.INITIAL_STATE;
                NumSettingVoicemailGreetingActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                int state2 = activity2.recordState;
                if (state2 == 0 || state2 == 1) {
                    // updateButtons runs after the assignment, so it sees state 2.
                    activity2.recordState = 2;
                    activity2.updateButtons();
                    return;
                } else if (state2 == 2) {
                    // The timer is cancelled and the holder cleared before the task is posted, so
                    // no timer is left in the holder when the task runs.
                    CountDownTimer countDownTimer = app.timer.TimerHolder.INSTANCE.getCountDownTimer();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    app.timer.TimerHolder.INSTANCE.setCountDownTimer(null);
                    app.thread.MainThreadHelper.INSTANCE.post(new app.ui.ActivityTask(activity2, 3));
                    return;
                } else if (state2 != 3) {
                    return;
                } else {
                    // Playback is stopped before the state is set to 2 and the buttons are
                    // refreshed.
                    activity2.stopPlayback();
                    activity2.recordState = 2;
                    activity2.updateButtons();
                    return;
                }
            default:
                int flag3 = NumSettingVoicemailGreetingActivity.INITIAL_STATE;
                NumSettingVoicemailGreetingActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                vmList vmbean2 = activity3.vmBean;
                // Without a vmBean, or without its key, nothing is deleted and nothing is shown to
                // the user.
                if (vmbean2 != null) {
                    Integer vmUnqKey = vmbean2.getVmUnqKey();
                    if (vmUnqKey != null) {
                        activity3.getMViewModel().delete(vmUnqKey.intValue());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
