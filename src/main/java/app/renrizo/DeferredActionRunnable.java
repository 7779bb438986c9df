/*
 * Runnable that carries up to three objects and a boolean, so one class can schedule several
 * deferred actions, with kind choosing which action run performs. Kinds 0 and 1 finish a greeting
 * recording on one of two activities, kind 2 hands a value to a callback and may cancel a future,
 * and other kinds pick the incoming or outgoing fragment of a transition. Fields are fixed at
 * construction and each branch casts them to the types it needs, so objects that do not match the
 * kind fail with ClassCastException inside run.
 */
package app.renrizo;

import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingActivity;
import ai.braw.common.base.activity.BaseVmDbActivity;
import ai.braw.number.setting.NumSettingVoicemailGreetingActivity;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a2_2;

import app.databinding.VoiceRecordBaseBinding;

import java.util.concurrent.Future;

public final class DeferredActionRunnable implements Runnable {
    public final boolean flag;
    public final Object first;
    public final int kind;
    public final Object target;
    public final Object second;

    /**
     * General constructor; its argument order differs from the second constructor, where the flag
     * comes first and the activity fourth.
     */
    public DeferredActionRunnable(Object obj, Object obj2, boolean z, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.target = obj3;
    }

    /**
     * Used for the recording-finished cases: str and str2 become first and second, and the
     * activity becomes the target.
     */
    public DeferredActionRunnable(boolean z, String str, String str2, BaseVmDbActivity baseVmDbActivity, int i) {
        this.kind = i;
        this.flag = z;
        this.first = str;
        this.second = str2;
        this.target = baseVmDbActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        boolean z = this.flag;
        Object obj = this.target;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                String str = (String) obj3;
                String str2 = (String) obj2;
                FaceVoiceGreetingActivity faceVoiceGreetingActivity = (FaceVoiceGreetingActivity) obj;
                ol.h0_2.k(faceVoiceGreetingActivity, "this$0");
                // Audio is stored only when the flag is set and str2 is non-null; the state reset
                // below runs in every case, including when the flag is false.
                if (z) {
                    Log.d("FaceVoiceGreetingActivity", "stop---" + z + "-----" + str + "----" + str2);
                    if (str2 != null) {
                        ol.h0_2.h(str);
                        androidx.lifecycle.h0_2 voicePrintData = FaceVoiceGreetingActivity.voicePrintData;
                        faceVoiceGreetingActivity.setLocalAudio(str2, str);
                    }
                }
                // After the optional save, the screen returns to state 1, its buttons and progress
                // are redrawn, and recordDone is set before updatePlayAlpha runs.
                faceVoiceGreetingActivity.state = 1;
                faceVoiceGreetingActivity.updateButtons();
                FaceVoiceGreetingActivity.updateProgress(faceVoiceGreetingActivity, true, 0L, 0L, 6);
                faceVoiceGreetingActivity.recordDone = true;
                FaceVoiceGreetingActivity.updatePlayAlpha(faceVoiceGreetingActivity);
                return;
            case 1:
                String str3 = (String) obj3;
                String str4 = (String) obj2;
                NumSettingVoicemailGreetingActivity numSettingVoicemailGreetingActivity = (NumSettingVoicemailGreetingActivity) obj;
                ol.h0_2.k(numSettingVoicemailGreetingActivity, "this$0");
                if (z) {
                    Log.d("NumSettingVoicemailGreetingActivity", "stop---" + z + "-----" + str3 + "----" + str4);
                    if (str4 != null) {
                        ol.h0_2.h(str3);
                        int i2 = NumSettingVoicemailGreetingActivity.INITIAL_STATE;
                        numSettingVoicemailGreetingActivity.setLocalAudio(str4, str3);
                    }
                }
                // The same sequence for the voicemail greeting screen, ending with skipNameCheck
                // set before the save button is re-evaluated against the current name text.
                numSettingVoicemailGreetingActivity.recordState = 1;
                numSettingVoicemailGreetingActivity.updateButtons();
                NumSettingVoicemailGreetingActivity.updateProgress(numSettingVoicemailGreetingActivity, true, 0L, 0L, 6);
                numSettingVoicemailGreetingActivity.skipNameCheck = true;
                numSettingVoicemailGreetingActivity.updateSaveButton(((VoiceRecordBaseBinding) numSettingVoicemailGreetingActivity.getMBinding()).nameEdit.getText().toString());
                return;
            case 2:
                k9.i_2 callback = (k9.i_2) obj3;
                Future future = (ph.a_2) obj;
                // The callback receives second before any cancellation, and cancel(true) allows
                // the future's running thread to be interrupted.
                callback.a(obj2);
                if (z) {
                    future.cancel(true);
                    return;
                }
                return;
            default:
                a2_2 inOperation = (a2_2) obj3;
                a2_2 outOperation = (a2_2) obj2;
                ol.h0_2.k((androidx.collection.b) obj, "$lastInViews");
                Fragment fragment = inOperation.c;
                Fragment fragment2 = outOperation.c;
                androidx.fragment.app.o1_2 transitionImpl = androidx.fragment.app.j1_2.a;
                ol.h0_2.k(fragment, "inFragment");
                ol.h0_2.k(fragment2, "outFragment");
                // A true flag selects the outgoing fragment; false selects the incoming one.
                if (z) {
                    fragment2.getEnterTransitionCallback();
                    return;
                } else {
                    fragment.getEnterTransitionCallback();
                    return;
                }
        }
    }
}
