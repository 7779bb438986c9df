/*
 * Reacts to the three voice setting switches on the speech voice settings screen, choosing the
 * switch by the position given at construction. Every branch follows one path: it checks that the
 * call settings view model has a speech translation, updates one flag on it, passes the object to
 * the application's changeLan under the key SPEECH_TRANS_NAME_2, saves it to the second data store
 * as speechTranslationInfo, and logs an open or close event. The last branch also refreshes the
 * notification controls from the record switch.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.SpeechVoiceSetting;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.CallInfo;
import ai.braw.common.model.SpeechTranslationInfo;

import android.widget.CompoundButton;

import com.aiphone.secondphonenumber.R;

import app.analytics.EventRouter;
import app.binding.AiCallSettingBinding;
import app.prefs.SharedPrefs;
import app.util.ConfigStoreKt;
import app.util.ViewUtilsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceSettingCheckListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which voice setting switch this listener serves.
    public final int position;

    /**
     * Screen whose view model holds the shared CallInfo and whose binding supplies the switches.
     */
    public final SpeechVoiceSetting settingsActivity;

    public VoiceSettingCheckListener(SpeechVoiceSetting speechVoiceSetting, int position) {
        this.position = position;
        this.settingsActivity = speechVoiceSetting;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z3) {
        // Position 0 is the user's own original voice, 1 the other party's original voice, and any
        // other value the automatic remote text-to-speech switch.
        switch (this.position) {
            case 0: {
                int i4 = SpeechVoiceSetting.DEFAULT_SELECT_TYPE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                CallInfo callInfo = settingsActivity.getCallSettingViewModel().callInfo;
                // If callInfo or its speech translation is null the change is dropped: nothing is
                // stored or logged, and the switch keeps its new visual state.
                if ((callInfo != null ? callInfo.getSpeechTranslation() : null) != null) {
                    CallInfo callInfo2 = settingsActivity.getCallSettingViewModel().callInfo;
                    SpeechTranslationInfo speechTranslation = callInfo2 != null ? callInfo2.getSpeechTranslation() : null;
                    if (speechTranslation != null) {
                        // The flag is inverted: checking the switch mutes the original voice, so
                        // checked true stores transmitOriginalVoice false.
                        speechTranslation.setTransmitOriginalVoice(!z3);
                    }
                    BaseApplication.Companion companion = BaseApplication.Companion;
                    androidx.lifecycle.LiveData changeLan = companion.getInstance().getChangeLan();
                    CallInfo callInfo3 = settingsActivity.getCallSettingViewModel().callInfo;
                    SpeechTranslationInfo speechTranslation2 = callInfo3 != null ? callInfo3.getSpeechTranslation() : null;
                    // Non-null here because the outer test already found a speech translation on
                    // the same callInfo.
                    Intrinsics.checkNotNull(speechTranslation2);
                    // The updated object goes to changeLan before it is saved, so both carry the
                    // new flag.
                    changeLan.i(jm.j_2.y0(new Pair("SPEECH_TRANS_NAME_2", speechTranslation2)));
                    SharedPrefs dataStore2 = ConfigStoreKt.getDataStore2(companion.getInstance());
                    CallInfo callInfo4 = settingsActivity.getCallSettingViewModel().callInfo;
                    ConfigStoreKt.putPreference(dataStore2, "speechTranslationInfo", callInfo4 != null ? callInfo4.getSpeechTranslation() : null);
                    EventRouter eventRouter = EventRouter.instance;
                    Pair[] pairArr = new Pair[1];
                    // Logs open when the switch is checked and close otherwise; for example,
                    // unchecking gives type close.
                    pairArr[0] = new Pair("type", z3 ? "open" : "close");
                    eventRouter.trackSimpleEvent("my_voice_settings_mute_ori_click", km.d0_2.X0(pairArr));
                }
                break;
            }
            case 1: {
                int i5 = SpeechVoiceSetting.DEFAULT_SELECT_TYPE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                CallInfo callInfo = settingsActivity.getCallSettingViewModel().callInfo;
                if ((callInfo != null ? callInfo.getSpeechTranslation() : null) != null) {
                    CallInfo callInfo2 = settingsActivity.getCallSettingViewModel().callInfo;
                    SpeechTranslationInfo speechTranslation = callInfo2 != null ? callInfo2.getSpeechTranslation() : null;
                    if (speechTranslation != null) {
                        // Inverted like position 0, but for the remote party's original voice.
                        speechTranslation.setTransmitRemoteOriginalVoice(!z3);
                    }
                    BaseApplication.Companion companion3 = BaseApplication.Companion;
                    androidx.lifecycle.LiveData changeLan = companion3.getInstance().getChangeLan();
                    CallInfo callInfo3 = settingsActivity.getCallSettingViewModel().callInfo;
                    SpeechTranslationInfo speechTranslation2 = callInfo3 != null ? callInfo3.getSpeechTranslation() : null;
                    Intrinsics.checkNotNull(speechTranslation2);
                    // Same hand-off and save as position 0 with the same key, so one speech
                    // translation object carries both flags.
                    changeLan.i(jm.j_2.y0(new Pair("SPEECH_TRANS_NAME_2", speechTranslation2)));
                    SharedPrefs dataStore22 = ConfigStoreKt.getDataStore2(companion3.getInstance());
                    CallInfo callInfo4 = settingsActivity.getCallSettingViewModel().callInfo;
                    ConfigStoreKt.putPreference(dataStore22, "speechTranslationInfo", callInfo4 != null ? callInfo4.getSpeechTranslation() : null);
                    EventRouter eventRouter = EventRouter.instance;
                    Pair[] pairArr4 = new Pair[1];
                    pairArr4[0] = new Pair("type", z3 ? "open" : "close");
                    // The event name differs from position 0 so the two switches are counted
                    // apart.
                    eventRouter.trackSimpleEvent("other_voice_settings_mute_ori_click", km.d0_2.X0(pairArr4));
                }
                break;
            }
            default: {
                int i6 = SpeechVoiceSetting.DEFAULT_SELECT_TYPE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                CallInfo callInfo = settingsActivity.getCallSettingViewModel().callInfo;
                if ((callInfo != null ? callInfo.getSpeechTranslation() : null) != null) {
                    CallInfo callInfo2 = settingsActivity.getCallSettingViewModel().callInfo;
                    SpeechTranslationInfo speechTranslation = callInfo2 != null ? callInfo2.getSpeechTranslation() : null;
                    if (speechTranslation != null) {
                        // Unlike the other positions the value is stored as is: checked turns
                        // automatic remote TTS on.
                        speechTranslation.setAutoRemoteTts(z3);
                    }
                    BaseApplication.Companion companion5 = BaseApplication.Companion;
                    androidx.lifecycle.LiveData changeLan = companion5.getInstance().getChangeLan();
                    CallInfo callInfo3 = settingsActivity.getCallSettingViewModel().callInfo;
                    SpeechTranslationInfo speechTranslation2 = callInfo3 != null ? callInfo3.getSpeechTranslation() : null;
                    Intrinsics.checkNotNull(speechTranslation2);
                    changeLan.i(jm.j_2.y0(new Pair("SPEECH_TRANS_NAME_2", speechTranslation2)));
                    SharedPrefs dataStore23 = ConfigStoreKt.getDataStore2(companion5.getInstance());
                    CallInfo callInfo4 = settingsActivity.getCallSettingViewModel().callInfo;
                    ConfigStoreKt.putPreference(dataStore23, "speechTranslationInfo", callInfo4 != null ? callInfo4.getSpeechTranslation() : null);
                    // The notification controls follow the record switch, not this switch: with
                    // recording off the notify switch is disabled and unchecked, the title takes
                    // the sub-text colour and the list fades to half opacity; with recording on
                    // they are re-enabled at full opacity, though the notify switch's checked
                    // state is left alone.
                    if (!((AiCallSettingBinding) settingsActivity.getMBinding()).recordSwitch.isChecked()) {
                        ((AiCallSettingBinding) settingsActivity.getMBinding()).notifySwitch.setEnabled(false);
                        ((AiCallSettingBinding) settingsActivity.getMBinding()).notifySwitch.setChecked(false);
                        ((AiCallSettingBinding) settingsActivity.getMBinding()).titleText.setTextColor(ViewUtilsKt.getColorRes(R.color.text_sub));
                        ((AiCallSettingBinding) settingsActivity.getMBinding()).recyclerView.setAlpha(0.5f);
                    } else {
                        ((AiCallSettingBinding) settingsActivity.getMBinding()).notifySwitch.setEnabled(true);
                        ((AiCallSettingBinding) settingsActivity.getMBinding()).titleText.setTextColor(ViewUtilsKt.getColorRes(R.color.white));
                        ((AiCallSettingBinding) settingsActivity.getMBinding()).recyclerView.setAlpha(1.0f);
                    }
                    EventRouter eventRouter = EventRouter.instance;
                    Pair[] pairArr6 = new Pair[1];
                    pairArr6[0] = new Pair("type", z3 ? "open" : "close");
                    // Logged only after the UI refresh, under its own event name.
                    eventRouter.trackSimpleEvent("other_voice_settings_speech_trans_click", km.d0_2.X0(pairArr6));
                }
                break;
            }
        }
    }
}
