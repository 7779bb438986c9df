/*
 * Request body for joining a room, carrying channel, transaction and user identifiers plus an
 * optional speech configuration. getSpeechConfig reads a CallInfo and its speechTranslation to
 * build that configuration. It maps call flags to 0 or 1 integers, sets several fields as
 * constants, and returns null when either language is missing.
 */
package ai.braw.aicall.model

import ai.braw.aicall.help.SpeechConfig
import ai.braw.common.model.CallInfo

data class JoinRoomWithSpeechConfigReq(
    var channelId: String? = null,
    var transactionId: String? = null,
    var appUser: String? = null,
    var appUserProxy: String? = null,
    var pgsUser: String? = null,
    var pgsUserProxy: String? = null,
    var speechConfig: SpeechConfig? = null,
) {
    fun getSpeechConfig(callInfo: CallInfo): SpeechConfig? {
        //只有本地语种、对端语种都有语种信息的时候才发送该数据
        val localLanguage = callInfo.localLanguage?: return null
        val remoteLanguage = callInfo.remoteLanguage?: return null
        val voiceTemplate: String = callInfo.speechTranslation.voiceTemplate
        // A missing local or remote timbre is sent as an empty string rather than null.
        val localVoiceTimbre = callInfo.localVoiceTimbreRaw ?: ""
        val remoteVoiceTimbre = callInfo.speechTranslation.getVoiceTimbreRaw(remoteLanguage, false) ?: ""
        // This is 1 when speech translation is open or transLanguage is anything other than "OFF";
        // translationTextType below uses the same test.
        val isOpenSpeechTranslation = if (callInfo.isOPenSpeechTranslation() || callInfo.transLanguage != "OFF") 1 else 0
        val autoTranslation: Int = if (callInfo.speechTranslation.autoRemoteTts) 1 else 0
        val voiceTranslation = if (callInfo.isOPenSpeechTranslation() || callInfo.callTypeFinish == -1) 1 else 0
        // This is 0 only when translation is open and the original voice is not transmitted; every
        // other combination gives 1.
        val textTranslation = if (!callInfo.speechTranslation.transmitOriginalVoice && callInfo.isOPenSpeechTranslation()) 0 else 1
        val version = 1
        val translationTimbreType = 1
        val translationTextType = if (callInfo.isOPenSpeechTranslation() || callInfo.transLanguage != "OFF") 1 else 0
        val translationModelRequired = 1
        val deafness = 0

        return SpeechConfig(
            localLanguage.name,
            localVoiceTimbre,
            remoteLanguage.name,
            remoteVoiceTimbre,
            1,
            1,
            isOpenSpeechTranslation,
            voiceTranslation,
            textTranslation,
            version,
            translationTimbreType,
            translationTextType,
            autoTranslation,
            translationModelRequired,
            deafness,
            voiceTemplate.lowercase(),
            callInfo.speechTranslation.lastTimbreItem?.get(remoteLanguage.name)?.title,
            callInfo.transLanguageForSvr
            )
    }
}
