package app.callbacks2

import ai.braw.aicall.help.SpeechConfig

/**
 * The speech config AICallSpeechRecognize sends (SPEECH_CONFIG, CallLine): the config's own values
 * in its order, then the pre-call settings (encrypted contents, business category code and reason),
 * which ride along in the config's body fields. A null remote timbre (the remote language changed
 * and its timbre is to be chosen again) is sent empty.
 */
fun recognizerSpeechConfig(
    localLanguage: String,
    localTimbre: String,
    remoteLanguage: String,
    remoteTimbre: String?,
    localAiSpeechSwitch: Int,
    localAsrSwitch: Int,
    localTranslateSwitch: Int,
    localTtsSwitch: Int,
    localSoundtrackSwitch: Int,
    remoteAiSpeechSwitch: Int,
    remoteAsrSwitch: Int,
    remoteTranslateSwitch: Int,
    remoteTtsSwitch: Int,
    remoteSoundtrackSwitch: Int,
    audioTrueSwitch: Int,
    gender: String,
    title: String?,
    transLanguage: String?,
    preSettingContents: String?,
    preSettingBizCategoryCode: String?,
    preSettingBizCategoryReason: String?,
): SpeechConfig = SpeechConfig(
    localLanguage,
    localTimbre,
    remoteLanguage,
    remoteTimbre ?: "",
    localAiSpeechSwitch,
    localAsrSwitch,
    localTranslateSwitch,
    localTtsSwitch,
    localSoundtrackSwitch,
    remoteAiSpeechSwitch,
    remoteAsrSwitch,
    remoteTranslateSwitch,
    remoteTtsSwitch,
    remoteSoundtrackSwitch,
    audioTrueSwitch,
    gender,
    title,
    transLanguage,
).also {
    it.preSettingContents = preSettingContents
    it.preSettingBizCategoryCode = preSettingBizCategoryCode
    it.preSettingBizCategoryReason = preSettingBizCategoryReason
}
