package ai.braw.number.setting;

import android.util.Log;

import app.databinding.VoiceRecordBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs on the main thread when the voicemail greeting's recorder stopped (kind 1 of the
 * shrinker-merged app.renrizo.DeferredActionRunnable, moved here unchanged; the numbers part owns
 * its members): flag says whether a file was written, first is the PCM path and second the WAV
 * path.
 */
public final class VoicemailRecordStopTask implements Runnable {
    public final boolean flag;
    public final String first;
    public final String second;
    public final NumSettingVoicemailGreetingActivity target;

    public VoicemailRecordStopTask(boolean flag, String first, String second, NumSettingVoicemailGreetingActivity target) {
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.target = target;
    }

    @Override
    public final void run() {
        boolean z = this.flag;
        String str3 = this.first;
        String str4 = this.second;
        NumSettingVoicemailGreetingActivity numSettingVoicemailGreetingActivity = this.target;
        if (z) {
            Log.d("NumSettingVoicemailGreetingActivity", "stop---" + z + "-----" + str3 + "----" + str4);
            if (str4 != null) {
                Intrinsics.checkNotNull(str3);
                int i2 = NumSettingVoicemailGreetingActivity.INITIAL_STATE;
                numSettingVoicemailGreetingActivity.setLocalAudio(str4, str3);
            }
        }
        numSettingVoicemailGreetingActivity.recordState = 1;
        numSettingVoicemailGreetingActivity.updateButtons();
        numSettingVoicemailGreetingActivity.updateProgress(true);
        // The name check is skipped from now on, and the save button is re-evaluated
        // against the name currently typed.
        numSettingVoicemailGreetingActivity.skipNameCheck = true;
        numSettingVoicemailGreetingActivity.updateSaveButton(((VoiceRecordBaseBinding) numSettingVoicemailGreetingActivity.getMBinding()).getNameEdit().getText().toString());
    }
}
