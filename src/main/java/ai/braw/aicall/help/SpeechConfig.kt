package ai.braw.aicall.help

import androidx.annotation.Keep

@Keep
data class SpeechConfig(
    val localLanguage: String = "",
    val localTimbre: String = "",
    val remoteLanguage: String = "",
    val remoteTimbre: String = "",
    val localAiSpeechSwitch: Int = 0,
    val localAsrSwitch: Int = 0,
    val localTranslateSwitch: Int = 0,
    val localTtsSwitch: Int = 0,
    val localSoundtrackSwitch: Int = 0,
    val remoteAiSpeechSwitch: Int = 0,
    val remoteAsrSwitch: Int = 0,
    val remoteTranslateSwitch: Int = 0,
    val remoteTtsSwitch: Int = 0,
    val remoteSoundtrackSwitch: Int = 1,
    val audioTrueSwitch: Int = 0,
    val gender: String = "female",
    val title: String? = null,
    val transLanguage: String? = null
)
{
    /** The pre-call settings of the call (CallApplyReq): encrypted JSON of the pre-set contents. */
    var preSettingContents: String? = null

    /** The business category picked before the call and the reason given for it. */
    var preSettingBizCategoryCode: String? = null
    var preSettingBizCategoryReason: String? = null

    /**
     * The call-apply form of the config (CallApplyReq.getSpeechConfig), whose switches are named by
     * what they do; they fill the same slots, in the same order, as JoinRoomWithSpeechConfigReq's
     * positional config. The pre-call settings ride along in the body fields.
     */
    constructor(
        speakerLanguage: String,
        speakerVoiceTimbre: String,
        targetLanguage: String,
        targetVoiceTimbre: String,
        voiceIdentifySwitchStatus: Int,
        promptToneSwitchStatus: Int,
        intelligentNoiseReduceSwitchStatus: Int,
        speechTranslationSwitchStatus: Int,
        originVoiceTransmitStatus: Int,
        speakerReportDefaultStatus: Int,
        targetReportDefaultStatus: Int,
        targetVoiceIdentifySwitchStatus: Int,
        personalReadSwitchStatus: Int,
        calVoiceBroadcastSwitchStatus: Int,
        modelCode: String,
        voiceTimbreTitle: String?,
        baysLanguageCode: String?,
        preSettingContents: String?,
        preSettingBizCategoryCode: String?,
        preSettingBizCategoryReason: String?
    ) : this(
        speakerLanguage,
        speakerVoiceTimbre,
        targetLanguage,
        targetVoiceTimbre,
        voiceIdentifySwitchStatus,
        promptToneSwitchStatus,
        intelligentNoiseReduceSwitchStatus,
        speechTranslationSwitchStatus,
        originVoiceTransmitStatus,
        speakerReportDefaultStatus,
        targetReportDefaultStatus,
        targetVoiceIdentifySwitchStatus,
        personalReadSwitchStatus,
        calVoiceBroadcastSwitchStatus,
        0,
        modelCode,
        voiceTimbreTitle,
        baysLanguageCode
    ) {
        this.preSettingContents = preSettingContents
        this.preSettingBizCategoryCode = preSettingBizCategoryCode
        this.preSettingBizCategoryReason = preSettingBizCategoryReason
    }
}
