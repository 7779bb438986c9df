/*
 * Click handler for the voice greeting screen, where kind picks the button and the activity's
 * state field picks what a click does. Kind 0 works with the saved vmBean in state 1 or stops
 * playback in state 3. Kind 1 moves between states around state 2, and other kinds pass the
 * vmBean's key to the view model through VoicePrintSetter. Clicks in states without a branch
 * change nothing.
 */
package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingActivity;
import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingViewModel;
import ai.braw.common.model.vmList;

import android.os.CountDownTimer;
import android.view.View;

import app.callrecord.ActionHandler;
import d7.ViewFinder;
import hf.ViewModelScopes;
import qh.MainThreadHelper;

public final class VoiceGreetingClickListener implements View.OnClickListener {
    public final FaceVoiceGreetingActivity activity;
    public final int kind;

    public VoiceGreetingClickListener(FaceVoiceGreetingActivity faceVoiceGreetingActivity, int i) {
        this.kind = i;
        this.activity = faceVoiceGreetingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        FaceVoiceGreetingActivity faceVoiceGreetingActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = faceVoiceGreetingActivity.state;
                // State 1 with no vmBean does nothing; with one, a FaceVoiceGreetingLoader for it
                // is handed to jm.j_2.t0 together with the activity's lifecycle scope.
                if (i2 == 1) {
                    vmList vmlist = faceVoiceGreetingActivity.vmBean;
                    if (vmlist != null) {
                        vmlist.getAudioDuration();
                        jm.j_2.t0(ViewFinder.lifecycleScope(faceVoiceGreetingActivity), null, null, new FaceVoiceGreetingLoader(faceVoiceGreetingActivity, vmlist, null), 3);
                    }
                } else if (i2 == 3) {
                    faceVoiceGreetingActivity.stopAudio();
                }
                return;
            case 1:
                int i3 = faceVoiceGreetingActivity.state;
                // States 0 and 1 enter state 2 directly; state 3 stops the audio first and then
                // enters state 2.
                if (i3 == 0 || i3 == 1) {
                    faceVoiceGreetingActivity.state = 2;
                    faceVoiceGreetingActivity.updateButtons();
                } else if (i3 != 2) {
                    if (i3 == 3) {
                        faceVoiceGreetingActivity.stopAudio();
                        faceVoiceGreetingActivity.state = 2;
                        faceVoiceGreetingActivity.updateButtons();
                    }
                } else {
                    // A press in state 2 cancels and clears the shared static timer in ViewFinder
                    // before ActionHandler(activity, 2) is posted to the UI thread, so any pending
                    // countdown is stopped first.
                    CountDownTimer countDownTimer = ViewFinder.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    ViewFinder.countDownTimer = null;
                    MainThreadHelper.runOnUiThread(new ActionHandler(faceVoiceGreetingActivity, 2));
                }
                return;
            default:
                vmList vmlist2 = faceVoiceGreetingActivity.vmBean;
                if (vmlist2 != null) {
                    Integer vmUnqKey = vmlist2.getVmUnqKey();
                    // Both the bean and its key must be non-null; the Integer is unboxed only
                    // after the null check.
                    if (vmUnqKey != null) {
                        int intValue = vmUnqKey;
                        FaceVoiceGreetingViewModel mViewModel = faceVoiceGreetingActivity.getMViewModel();
                        jm.j_2.t0(ViewModelScopes.viewModelScope(mViewModel), null, null, new VoicePrintSetter(mViewModel, intValue, null), 3);
                    }
                }
                return;
        }
    }
}
