/*
 * Holds call settings with defaults: switches stored as 0/1 integers, counts, and delays mostly in
 * milliseconds. Its helper methods combine these values with the current user from
 * BaseApplication, or with a passed CallInfo, to decide whether a feature applies. Most fields are
 * val, but svrTtsShowDelay, livekitUrl and openAsk are var and can change after construction.
 */
package ai.braw.common.model

import ai.braw.common.base.app.BaseApplication

data class AiCallConfig(
    val openGptTrans: Int = 1,
    val requestTagWordsCount: Int = 10,
    val requestTagSentenceCount: Int = 3,// 句子标签，点击标签句子数量，默认3个
    val translatorWordsLimitInfo: Map<String, Int>? = null,
    val historyOpenGptTran: Int = 0,// 开启AI增强0关1开
    val speechOptimize: Int = 0,// 开启会话优化0关1开
    val normalAnalysisSpeechSwitch: Int = 0,// 开启要点解析0关1开
    val speechTranslationAnalysisSpeechSwitch: Int = 0,// 翻译模式要点解析0关1开
    val analysisSpeechHistoryCount: Int = 3,// 未开启会话翻译要点解析API传过去的历史对话条数
    val asrHistoryCount: Int = 20,// 翻译模式，在翻译的条目中，需要传给大模型的历史对话条数
    val forcedSentenceBreaksList: Map<String, ForcedSentenceBreaksItem>? = null,// 强制断句配置
    //远端语音合成前的静音恢复的机制
    val ttsShowDelay: Int = 550,
    var svrTtsShowDelay: Int = 300,
    // 0不模拟
    val mockErr: Int = 0,
    // VAD静默时间 单位ms
    val segmentationSilenceTimeoutMs: String = "850",
    val recognedTimeoutMs: Long = 2000L,
    // 警告tip自动消失的时间 单位ms
    val showWarningTipTime: Long = 8000L,
    // ttsUnPlayTime配置 单位ms
    val ttsUnPlayTimeConfig: Long = 12000L,
    val messageFormServerDelayTime: Long = 2000L,
    val spellConfig: SpellConfig? = null,
    val tryCallPercentage: Int = 0,
    val tryCallWhitelist: List<String>? = emptyList(),
    val tryCallTransfer: Int = 0,// 转拨号控制：0不控制，1切换成原生，2切支付宝
    val changLangIntentRecognition: Int = 1,//1打开，0关闭
    val tryCallRemoteVolumeWithTTSing: Int = -1,
    val remoteCallRemoteVolumeWithTTSing: Int = 0,// 话务员是否展示TTS播放指示
    val openRemoteVolumeDelay: Long = 2000,
    var livekitUrl: String = "wss://voice-app.example", //远程语音的地址
    val trailCallMaxCount: Int = 0,// 试用次数
    val intentRecognitionKey: List<String>? = emptyList(),
    val recognionWordsSize: Map<String, Int>? = null,
    var openAsk: Int = 0,
    val displayTextGradually: Map<String, Long>? = null,
    val liveKitConfigs: Map<String, LiveKitConfig>? = null,
    val dtmfSendInterval: Int = 200,
    val ttsVolume: Double = 1.0,
    val showAddCreditTime: Int = 180,
    val quickReply:ArrayList<Map<String, Any>> ?=null,
    val callPrePercent:Int = 100,
    val defaultRemoteTts:Int = 1, // 普通通话TTS走火山源(0)还是阿里源（1）
    val stopTTSTipsShowTime:Int = 10000,
    val dtmfFilterTime:Int = 3000,
) {
    fun openForcedSentenceBreaks(): Boolean {
        return false
    }

    // Because && binds tighter than ||, exactly one switch is consulted, chosen by whether speech
    // translation is open. For example, with translation open and
    // speechTranslationAnalysisSpeechSwitch = 1, the result is true whatever
    // normalAnalysisSpeechSwitch holds.
    fun canOpenAnalysisSpeech(callInfo: CallInfo): Boolean =
        speechTranslationAnalysisSpeechSwitch == 1 && callInfo.isOPenSpeechTranslation()
                || (normalAnalysisSpeechSwitch == 1 && !callInfo.isOPenSpeechTranslation())

    // A user with an effective subscription who is not on a free trial loses the percentage-based
    // eligibility. The whitelist still overrides this: a subscribed, non-trial user whose userId
    // is listed gets true.
    fun canTryCall(): Boolean {
        val user = BaseApplication.instance.user
        var canTry = user.isGrayUser(tryCallPercentage)
        if (user.hasEffectiveSubscribe() && !user.isFreeTrial()) {
            canTry = false
        }
        // lastOrNull serves only as an existence test. Any matching userId gives a non-null value,
        // and a null whitelist gives null.
        val allowUse = tryCallWhitelist?.lastOrNull { it == BaseApplication.instance.user.userId }

        return allowUse != null || canTry
    }

    // Prefers the entry keyed by the current userId. Otherwise it falls back to another map entry,
    // and then to a default LiveKitConfig(), so it never returns null.
    fun getLiveKitConfig(): LiveKitConfig {
        var liveKitConfig =
            liveKitConfigs?.get(BaseApplication.instance.user.userId)
        if (liveKitConfig == null) {
            liveKitConfig = liveKitConfigs?.get("") ?: LiveKitConfig()
        }
        return liveKitConfig
    }
}
