/*
 * Builds an optimization payload for the current call, encrypts it with Coroutines.rsaEncrypt,
 * Base64-encodes the result and sends it with the session id through the call repository's
 * optimizeTranslation. The payload is a JSON map of languages, call info, DTMF, speaker and
 * type-to-speech state only when speechOptimize is 1; otherwise the fixed defaultOptions string is
 * sent. The result of the repository call is returned unchanged.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.TransOptimizeReq
import android.os.LocaleList
import android.util.Base64
import app.callbacks2.LiveKitAudioController
import app.crypto.RsaCrypto as Coroutines
import app.util.getVersionName
import app.util.GsonUtils
import app.util.LanguageHelper
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets

/**
 * 语音识别优化请求处理器
 * 负责准备和发送语音识别优化请求
 */
class SpeechOptimizeRequest(
    private val viewModel: CallingViewModel
) {
    suspend fun run(): Any? {
        val speechOptimize = viewModel.settings.speechOptimize
        val defaultOptions = "abcdefghijklmnopqrstuvwxyz0123456789876543210ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        // The fixed defaultOptions string is also used when the JSON serialization of the map
        // returns null.
        val options = if (speechOptimize == 1) {
            val liveStreamTranslator = viewModel.liveStreamTranslator
            // The LiveKit address is only looked up for a LiveKitAudioController; any other
            // translator sends an empty liveKitIp.
            val liveKitIp = if (liveStreamTranslator is LiveKitAudioController) {
                try {
                    val returnHost = liveStreamTranslator.liveKitConfig.url.replace("wss://", "")
                    InetAddress.getByName(returnHost).hostAddress
                } catch (e: UnknownHostException) {
                    e.printStackTrace()
                    // A failed host lookup sends a null liveKitIp, which differs from the empty
                    // string used for other translators.
                    null
                }
            } else {
                ""
            }
            // 构建优化选项数据
            GsonUtils.toJson(
                mapOf(
                    "appLang" to LanguageHelper.getAppLocale(BaseApplication.instance),
                    "sysLang" to LocaleList.getDefault().get(0),
                    "meLang" to viewModel.callInfo.localLastLang,
                    "otherLang" to viewModel.callInfo.remoteLastLang,
                    "sessionId" to viewModel.callInfo.sessionId.toString(),
                    "version" to BaseApplication.instance.getVersionName(),
                    "callInfo" to viewModel.callInfo,
                    "speechType" to if (viewModel.callInfo.isOPenSpeechTranslation()) 1 else 0,
                    "valus" to viewModel.valueState.valueList,
                    "dtmfOptions" to viewModel.dtmfOptions,
                    "speakerOptions" to viewModel.speakerOptions,
                    "typeToSpeech" to viewModel.typeToSpeechList.filter { it["endTime"] != null },
                    "liveKitIp" to liveKitIp
                )
            ) ?: defaultOptions
        } else {
            defaultOptions
        }

        // It starts out empty, so if encryption fails the request is still sent, with empty
        // options.
        var optionsExt = ""
        // The first argument is the key string for Coroutines.rsaEncrypt; NO_WRAP keeps the Base64
        // output on one line.
        try {
            // 加密选项数据后进行Base64编码
            optionsExt = Base64.encodeToString(
                Coroutines.rsaEncrypt(
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChzG4gBh4SYyXQi7KomKniiSobs6dFnlDHSwQHP+ceXasSjVbU/4THmcTaNz8HU5aeJBQizW6kpqRToCesp+nhUGkRu/Y8EnTClzoanG9oyl2gATcF38qCRf63P3I0PffJo7khE2OPzMfP/X/Dk/RD/i5xnbgCcWKn8tvwDZ9DawIDAQAB",
                    options.toByteArray(StandardCharsets.UTF_8)
                ),
                Base64.NO_WRAP
            )
        } catch (e: Exception) {
            // 失败时选项数据保持为空
        }

        // 构建并发送请求
        val data = TransOptimizeReq(optionsExt, viewModel.callInfo.sessionId.toString())
        // The result is typed Any?, so callers have to cast it to use it.
        return viewModel.callRepository.optimizeTranslation(data)
    }
}
