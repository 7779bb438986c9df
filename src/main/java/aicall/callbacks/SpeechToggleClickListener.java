/*
 * Handles taps on two in-call toggles: original-voice transmission in mode 0 and remote TTS
 * playback in any other mode. Each branch flips the switch's selected state and copies the new
 * state into the call's speech translation info. It then hands that info, keyed
 * SPEECH_TRANS_NAME_2, to the application's change-language LiveData and persists it under the
 * speechTranslationInfo preference. Finally it logs an event and reports a top hint. With a null
 * CallInfo, the switch still flips and the event is still logged, but no LiveData update happens
 * and putPreference receives null.
 */
package aicall.callbacks;

import ai.braw.aicall.model.TopHintData;
import ai.braw.aicall.model.TopHintType;
import ai.braw.aicall.widget.AiCallSettingCallingV2;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.CallInfo;
import ai.braw.common.model.SpeechTranslationInfo;

import android.view.View;
import android.widget.ImageView;

import app.analytics.EventRouter;
import app.binding.AICallMainBaseBinding;
import app.util.ConfigStoreKt;

public final class SpeechToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final AiCallSettingCallingV2 settingView;
    /**
     * May be null; each branch checks it before reading the translation info.
     */
    public final CallInfo callInfo;

    public SpeechToggleClickListener(AiCallSettingCallingV2 aiCallSettingCallingV2, CallInfo callInfo, int i) {
        this.mode = i;
        this.settingView = aiCallSettingCallingV2;
        this.callInfo = callInfo;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        // Starts as null, so the setter below is skipped when callInfo is null.
        SpeechTranslationInfo speechTranslationInfo = null;
        CallInfo callInfo = this.callInfo;
        AiCallSettingCallingV2 aiCallSettingCallingV2 = this.settingView;
        AICallMainBaseBinding binding;
        ImageView toggle;
        BaseApplication.Companion companion;
        androidx.lifecycle.LiveData changeLan;
        SpeechTranslationInfo currentTranslation;
        wm.k_2 function1;
        switch (i) {
            case 0:
                i = AiCallSettingCallingV2.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiCallSettingCallingV2, "this$0");
                binding = aiCallSettingCallingV2.mBinding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                toggle = binding.originalVoiceSwitch;
                // The selection is flipped first. The new state is then read back through a fresh
                // binding lookup and becomes the value written into the call info.
                toggle.setSelected(!toggle.isSelected());
                binding = aiCallSettingCallingV2.mBinding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                boolean selected = binding.originalVoiceSwitch.isSelected();
                if (callInfo != null) {
                    speechTranslationInfo = callInfo.getSpeechTranslation();
                }
                if (speechTranslationInfo != null) {
                    speechTranslationInfo.setTransmitOriginalVoice(selected);
                }
                companion = BaseApplication.Companion;
                changeLan = companion.getInstance().getChangeLan();
                // A null CallInfo, or a null translation info, skips the LiveData update entirely.
                currentTranslation = callInfo != null ? callInfo.getSpeechTranslation() : null;
                if (currentTranslation != null) {
                    changeLan.i(jm.j_2.y0(new jm.n("SPEECH_TRANS_NAME_2", currentTranslation)));
                }
                // Persists the whole translation info object, not just the flipped flag. With no
                // CallInfo, the value passed is null.
                ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(companion.getInstance()), "speechTranslationInfo", callInfo != null ? callInfo.getSpeechTranslation() : null);
                EventRouter.instance.logEvent("call_trans_setting_detail_click", km.d0_2.X0(new jm.n("action", "myvoice_og")));
                function1 = aiCallSettingCallingV2.topHintListener;
                if (function1 != null) {
                    // The hint follows the new state: selected maps to OPEN_ORIGINAL_VOICE_HINT
                    // and unselected to CLOSE_ORIGINAL_VOICE_HINT. Without a registered listener,
                    // the toggle still takes effect and no hint is sent.
                    function1.invoke(new TopHintData(selected ? TopHintType.OPEN_ORIGINAL_VOICE_HINT : TopHintType.CLOSE_ORIGINAL_VOICE_HINT, null, 2, null));
                    return;
                }
                return;
            default:
                i = AiCallSettingCallingV2.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiCallSettingCallingV2, "this$0");
                binding = aiCallSettingCallingV2.mBinding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                toggle = binding.playTtsSwitch;
                toggle.setSelected(!toggle.isSelected());
                binding = aiCallSettingCallingV2.mBinding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                boolean selected2 = binding.playTtsSwitch.isSelected();
                if (callInfo != null) {
                    speechTranslationInfo = callInfo.getSpeechTranslation();
                }
                if (speechTranslationInfo != null) {
                    // Follows the same flow as mode 0, but writes the autoRemoteTts flag, logs the
                    // action othervoice_trans and uses the PLAY_TTS hint types.
                    speechTranslationInfo.setAutoRemoteTts(selected2);
                }
                companion = BaseApplication.Companion;
                changeLan = companion.getInstance().getChangeLan();
                currentTranslation = callInfo != null ? callInfo.getSpeechTranslation() : null;
                if (currentTranslation != null) {
                    changeLan.i(jm.j_2.y0(new jm.n("SPEECH_TRANS_NAME_2", currentTranslation)));
                }
                ConfigStoreKt.putPreference(ConfigStoreKt.getDataStore2(companion.getInstance()), "speechTranslationInfo", callInfo != null ? callInfo.getSpeechTranslation() : null);
                EventRouter.instance.logEvent("call_trans_setting_detail_click", km.d0_2.X0(new jm.n("action", "othervoice_trans")));
                function1 = aiCallSettingCallingV2.topHintListener;
                if (function1 != null) {
                    function1.invoke(new TopHintData(selected2 ? TopHintType.OPEN_PLAY_TTS_HINT : TopHintType.CLOSE_PLAY_TTS_HINT, null, 2, null));
                    return;
                }
                return;
        }
    }
}
