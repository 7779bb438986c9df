/*
 * Applies a flip of one of three speech translation switches on the in-call settings panel to the
 * call's SpeechTranslationInfo. Type 0 is the local switch and sets transmitOriginalVoice to the
 * opposite of the checked state, and type 1 is switchTwo and does the same for the remote original
 * voice. Any other type is switchThree, which sets autoRemoteTts to the checked state and also
 * gates switchTwo. Each change disables its switch for one second, passes the whole
 * SpeechTranslationInfo to the app's changeLan, saves it in the data store and records an
 * analytics event. Nothing happens when the call or its speech translation is absent.
 */
package aicall.callbacks;

import ai.braw.aicall.widget.AiCallSettingNewCalling;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.CallInfo;
import ai.braw.common.model.SpeechTranslationInfo;

import android.widget.CompoundButton;

import app.analytics.EventRouter;
import app.binding.SettingsLayoutBinding;
import collections.MapUtils2;
import common.TextBindingAdapter;
import app.util.ConfigStoreKt;
import app.util.ViewUtilsKt;

import com.aiphone.secondphonenumber.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SpeechTranslationToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Picks which switch this listener serves; the delayed re-enable task for each branch uses a
     * different code (0, 2, 1) because SpeechTranslationEnableTask numbers the switches
     * differently.
     */
    public final int type;

    /**
     * May be null; every branch checks it, and the speech translation inside it, before doing
     * anything.
     */
    public final CallInfo callInfo;

    public final AiCallSettingNewCalling setting;

    public SpeechTranslationToggleListener(CallInfo callInfo, AiCallSettingNewCalling aiCallSettingNewCalling, int i) {
        this.type = i;
        this.callInfo = callInfo;
        this.setting = aiCallSettingNewCalling;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Assigned only in the default branch, to hold the title color chosen for switchTwo.
        int colorRes;
        switch (this.type) {
            case 0:
                CallInfo callInfo = this.callInfo;
                AiCallSettingNewCalling aiCallSettingNewCalling = this.setting;
                int i = AiCallSettingNewCalling.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(aiCallSettingNewCalling, "this$0");
                // With no call or no speech translation the change is dropped: the switch keeps
                // its new checked state, but nothing is updated, saved or tracked.
                if ((callInfo == null ? null : callInfo.getSpeechTranslation()) != null) {
                    SettingsLayoutBinding settingsLayoutBinding = aiCallSettingNewCalling.mBinding;
                    if (settingsLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Disabled first and re-enabled by SpeechTranslationEnableTask type 0 after
                    // 1000 ms, so rapid repeated taps cannot fire a burst of saves and events.
                    settingsLayoutBinding.localSwitch.setEnabled(false);
                    SettingsLayoutBinding settingsLayoutBinding2 = aiCallSettingNewCalling.mBinding;
                    if (settingsLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    settingsLayoutBinding2.localSwitch.postDelayed(new SpeechTranslationEnableTask(aiCallSettingNewCalling, 0), 1000L);
                    SpeechTranslationInfo speechTranslation = callInfo != null ? callInfo.getSpeechTranslation() : null;
                    if (speechTranslation != null) {
                        // Inverted: checking the switch sets transmitOriginalVoice to false, and
                        // unchecking it sets it to true.
                        speechTranslation.setTransmitOriginalVoice(!z);
                    }
                    BaseApplication.Companion companion = BaseApplication.Companion;
                    androidx.lifecycle.LiveData changeLan = companion.getInstance().getChangeLan();
                    SpeechTranslationInfo translationInfo = callInfo != null ? callInfo.getSpeechTranslation() : null;
                    // The guard above already proved this non-null, so the check cannot fail on
                    // this path.
                    Intrinsics.checkNotNull(translationInfo);
                    // Builds a single-entry map keyed "SPEECH_TRANS_NAME_2" that holds the updated
                    // object, and passes it to the application's changeLan.
                    changeLan.i(TextBindingAdapter.mapOf(new Pair("SPEECH_TRANS_NAME_2", translationInfo)));
                    // Persisted under "speechTranslationInfo" after the in-memory update, so the
                    // stored copy already includes this change.
                    ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(companion.getInstance()), "speechTranslationInfo", callInfo != null ? callInfo.getSpeechTranslation() : null);
                    EventRouter eventRouter = EventRouter.instance;
                    // The event's type is "open" when checked and "close" when not, regardless of
                    // the inverted field write above.
                    Pair[] pairArr = {new Pair("type", z ? "open" : "close")};
                    eventRouter.trackSimpleEvent("call_during_my_voice_settings_mute_ori_click", MapUtils2.mapOf(pairArr));
                    return;
                }
                return;
            case 1:
                CallInfo callInfo2 = this.callInfo;
                AiCallSettingNewCalling aiCallSettingNewCalling2 = this.setting;
                int i2 = AiCallSettingNewCalling.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(aiCallSettingNewCalling2, "this$0");
                if ((callInfo2 == null ? null : callInfo2.getSpeechTranslation()) != null) {
                    SettingsLayoutBinding settingsLayoutBinding3 = aiCallSettingNewCalling2.mBinding;
                    if (settingsLayoutBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    settingsLayoutBinding3.switchTwo.setEnabled(false);
                    SettingsLayoutBinding settingsLayoutBinding4 = aiCallSettingNewCalling2.mBinding;
                    if (settingsLayoutBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Code 2 falls into SpeechTranslationEnableTask's default branch, which
                    // re-enables switchTwo.
                    settingsLayoutBinding4.switchTwo.postDelayed(new SpeechTranslationEnableTask(aiCallSettingNewCalling2, 2), 1000L);
                    SpeechTranslationInfo speechTranslation2 = callInfo2 != null ? callInfo2.getSpeechTranslation() : null;
                    if (speechTranslation2 != null) {
                        // Same inversion as the local switch: checked means
                        // transmitRemoteOriginalVoice is false.
                        speechTranslation2.setTransmitRemoteOriginalVoice(!z);
                    }
                    BaseApplication.Companion companion2 = BaseApplication.Companion;
                    androidx.lifecycle.LiveData changeLan2 = companion2.getInstance().getChangeLan();
                    SpeechTranslationInfo translationInfo2 = callInfo2 != null ? callInfo2.getSpeechTranslation() : null;
                    Intrinsics.checkNotNull(translationInfo2);
                    changeLan2.i(TextBindingAdapter.mapOf(new Pair("SPEECH_TRANS_NAME_2", translationInfo2)));
                    ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(companion2.getInstance()), "speechTranslationInfo", callInfo2 != null ? callInfo2.getSpeechTranslation() : null);
                    EventRouter eventRouter2 = EventRouter.instance;
                    Pair[] pairArr2 = {new Pair("type", z ? "open" : "close")};
                    eventRouter2.trackSimpleEvent("call_during_other_voice_settings_mute_ori_click", MapUtils2.mapOf(pairArr2));
                    return;
                }
                return;
            default:
                CallInfo callInfo3 = this.callInfo;
                AiCallSettingNewCalling aiCallSettingNewCalling3 = this.setting;
                int i3 = AiCallSettingNewCalling.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(aiCallSettingNewCalling3, "this$0");
                if ((callInfo3 == null ? null : callInfo3.getSpeechTranslation()) != null) {
                    SettingsLayoutBinding settingsLayoutBinding5 = aiCallSettingNewCalling3.mBinding;
                    if (settingsLayoutBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    settingsLayoutBinding5.switchThree.setEnabled(false);
                    SettingsLayoutBinding settingsLayoutBinding6 = aiCallSettingNewCalling3.mBinding;
                    if (settingsLayoutBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Code 1 re-enables switchThree.
                    settingsLayoutBinding6.switchThree.postDelayed(new SpeechTranslationEnableTask(aiCallSettingNewCalling3, 1), 1000L);
                    SpeechTranslationInfo speechTranslation3 = callInfo3 != null ? callInfo3.getSpeechTranslation() : null;
                    if (speechTranslation3 != null) {
                        // Not inverted, unlike the other two switches: checked turns auto remote
                        // TTS on.
                        speechTranslation3.setAutoRemoteTts(z);
                    }
                    BaseApplication.Companion companion3 = BaseApplication.Companion;
                    androidx.lifecycle.LiveData changeLan3 = companion3.getInstance().getChangeLan();
                    SpeechTranslationInfo translationInfo3 = callInfo3 != null ? callInfo3.getSpeechTranslation() : null;
                    Intrinsics.checkNotNull(translationInfo3);
                    changeLan3.i(TextBindingAdapter.mapOf(new Pair("SPEECH_TRANS_NAME_2", translationInfo3)));
                    ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(companion3.getInstance()), "speechTranslationInfo", callInfo3 != null ? callInfo3.getSpeechTranslation() : null);
                    // switchTwo depends on auto remote TTS. Turning it off disables and unchecks
                    // switchTwo and colors its title with text_sub; turning it on re-enables
                    // switchTwo with a white title but leaves its checked state as it was.
                    if (!z) {
                        SettingsLayoutBinding settingsLayoutBinding7 = aiCallSettingNewCalling3.mBinding;
                        if (settingsLayoutBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        settingsLayoutBinding7.switchTwo.setEnabled(false);
                        SettingsLayoutBinding settingsLayoutBinding8 = aiCallSettingNewCalling3.mBinding;
                        if (settingsLayoutBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // If switchTwo was checked and has an OnCheckedChangeListener, Android
                        // calls that listener during this setChecked, which runs that listener's
                        // own handling as well.
                        settingsLayoutBinding8.switchTwo.setChecked(false);
                        SettingsLayoutBinding settingsLayoutBinding9 = aiCallSettingNewCalling3.mBinding;
                        if (settingsLayoutBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        colorRes = ViewUtilsKt.getColorRes(R.color.text_sub);
                        settingsLayoutBinding9.titleTwo.setTextColor(colorRes);
                    } else {
                        SettingsLayoutBinding settingsLayoutBinding10 = aiCallSettingNewCalling3.mBinding;
                        if (settingsLayoutBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // Enabled at once here, independent of any one-second re-enable task still
                        // pending for switchTwo.
                        settingsLayoutBinding10.switchTwo.setEnabled(true);
                        SettingsLayoutBinding settingsLayoutBinding11 = aiCallSettingNewCalling3.mBinding;
                        if (settingsLayoutBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        colorRes = ViewUtilsKt.getColorRes(R.color.white);
                        settingsLayoutBinding11.titleTwo.setTextColor(colorRes);
                    }
                    // Tracked after the switchTwo adjustment, in both states.
                    EventRouter eventRouter3 = EventRouter.instance;
                    Pair[] pairArr3 = {new Pair("type", z ? "open" : "close")};
                    eventRouter3.trackSimpleEvent("call_during_other_voice_settings_speech_trans_click", MapUtils2.mapOf(pairArr3));
                    return;
                }
                return;
        }
    }
}
