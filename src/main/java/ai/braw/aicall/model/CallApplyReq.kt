/*
 * Holds the parameters of a call-apply request and turns a CallInfo into the SpeechConfig for that
 * call. getSpeechConfig reads only its callInfo argument, not this object's fields. It does not
 * set spConfig itself, so a caller has to assign the result to that var.
 */
package ai.braw.aicall.model

import ai.braw.aicall.help.SpeechConfig
import ai.braw.common.model.CallInfo

import app.util.GsonUtils

import crypto.CryptoUtil

/**
 * Fields with defaults can be left out when building the request. clitfo, perfPid, perfPGid and
 * spConfig are var, so they can be changed after construction.
 */
data class CallApplyReq(
    val intpSts: Int = 0,
    val calescId: Int,              // 呼叫制式id
    val caleId: Int,                // 呼叫来源
    val calt: Int = 2,                               // 呼叫类型
    val pid: Int = 0,                                // 来源活动id
    val targNum: AICallApplyNumberInfo,             // 呼叫对端电话号信息
    val calernum: AICallApplyNumberInfo,            // 主叫号信息
    val aiUid: String,                               // 用户在其他网络下的身份识别
    val pUId: Int,                                   // 用户的uid
    val appvs: Int,                                  // 客户端版本号
    val appId: Int = 1018,
    val rateLid: Int = 0,                            // rate cfg的id
    var perfPid: String = "0",                          // 来源内容id
    var perfPGid: Int = 0,                          // 施策id
    val apt: Int = 1018,                             // 启动类型
    val isail: Int = 0,                              // 呼叫补偿识别
    val ntwId: String,                               // 网络开启uuid
    val nli: Int = 0,                                // 通知栏是否允许开启
    val ccallMode: Int = 2,                          // 内容模式取值
    val tc: Int,                 // 呼叫渠道
    val clerUType: Int = 2,
    val cleId: String,
    val tk: String,
    val did: String,
    var clitfo: Clitfo? = null,
    val stk: String? = null,
    val actIp: String? = null,
    val fip: String? = null,
    var spConfig: SpeechConfig? = null,
    val diaNum: DiaNum? = null
) {

    /**
     * Returns null unless both local and remote languages are set. Otherwise boolean settings
     * become 1/0 ints. For example, translation off with transLanguage "OFF" gives 0 for noise
     * reduction and target voice identify, and any other case gives 1.
     */
    fun getSpeechConfig(callInfo: CallInfo): SpeechConfig? {
        // Without a local language no config is built at all.
        val fromLanguage = callInfo.localLanguage ?: return null
        // A missing remote language also aborts, because both the target timbre and the title
        // lookup are keyed by it.
        val toLanguage = callInfo.remoteLanguage ?: return null
        // Lowercased below to form modelCode.
        val voiceTemplate = callInfo.speechTranslation.voiceTemplate
        // Missing timbre strings become empty strings rather than null. voiceTimbreTitle is looked
        // up by the target language name and is null when that entry or its item is absent.
        return SpeechConfig(
            speakerLanguage = fromLanguage.name,
            speakerVoiceTimbre = callInfo.localVoiceTimbreRaw ?: "",
            targetLanguage = toLanguage.name,
            targetVoiceTimbre = callInfo.speechTranslation.getVoiceTimbreRaw(
                toLanguage,
                false
            ) ?: "",
            voiceIdentifySwitchStatus = 1,
            promptToneSwitchStatus = 1,
            intelligentNoiseReduceSwitchStatus = if (!callInfo.isOPenSpeechTranslation() && callInfo.transLanguage == "OFF") 0 else 1,
            speechTranslationSwitchStatus = if (callInfo.isOPenSpeechTranslation()) 1 else 0,
            originVoiceTransmitStatus = if (callInfo.speechTranslation.transmitOriginalVoice) 1 else 0,
            speakerReportDefaultStatus = 1,
            targetReportDefaultStatus = 1,
            targetVoiceIdentifySwitchStatus = if (!callInfo.isOPenSpeechTranslation() && callInfo.transLanguage == "OFF") 0 else 1,
            personalReadSwitchStatus = if (callInfo.speechTranslation.autoRemoteTts) 1 else 0,
            calVoiceBroadcastSwitchStatus = 1,
            modelCode = voiceTemplate.lowercase(),
            voiceTimbreTitle = callInfo.speechTranslation.lastTimbreItem
                ?.get(toLanguage.name)?.title,
            baysLanguageCode = callInfo.transLanguageForSvr,
            preSettingContents = callInfo.preSettingContents.let {
                // A null or empty list yields null instead of an encrypted empty array.
                if (it == null || it.isEmpty()) {
                    null
                } else {
                    // The whole list is serialized to JSON before encryption.
                    val jString = GsonUtils.toJson(callInfo.preSettingContents)
                    // Guards against a null or empty serialization result.
                    if (jString != null && jString.isNotEmpty()) {
                        // The encrypted JSON string, not the list, becomes preSettingContents.
                        val oddString = CryptoUtil.encrypt(jString)
                        oddString
                    } else {
                        // If serialization gives nothing, the field stays null.
                        null
                    }
                }
            },
            preSettingBizCategoryCode = callInfo.preSettingBizCategoryCode,
            preSettingBizCategoryReason = callInfo.preSettingBizCategoryReason
        )
    }

}
