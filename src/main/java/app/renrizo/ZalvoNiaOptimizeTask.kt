/*
 * Collects the local conversation into an optimization request, serializes it to JSON, encrypts it
 * with RsaCrypto under the alias Coroutines, Base64-encodes it and submits it with the session id
 * through commonService. Each message becomes one ZalvoNiaOptimizeData entry, in list order.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import ai.braw.common.model.ZalvoNiaOptimizeData
import ai.braw.common.model.ZalvoNiaOptimizeReq
import ai.braw.common.model.ZalvoNiaTranslator
import ai.braw.common.model.TransOptimizeReq
import android.util.Base64
import app.crypto.RsaCrypto as Coroutines
import app.util.GsonUtils
import app.util.getStringRes as localizedName
import java.nio.charset.StandardCharsets

suspend fun ZalvoNiaOptimizeTask(
    zalvoNiaActivityViewModel: ZalvoNiaActivityViewModel
) {
    val convertedList = ArrayList<ZalvoNiaOptimizeData>()
    
    // 遍历本地消息转换为优化请求数据
    for (message in zalvoNiaActivityViewModel.localMessages) {
        // Language values are read again for each message; toString on a null name gives the text
        // null, so an unset remoteLanguage sends targetLang as null.
        val targetLang = zalvoNiaActivityViewModel.remoteLanguage.value?.name.toString()
        val targetLangName = zalvoNiaActivityViewModel.remoteLanguage.value?.let { localizedName(it.i18nName) }.toString()
        val sourceLang = zalvoNiaActivityViewModel.localLanguage.value?.name.toString()
        val sourceLangName = zalvoNiaActivityViewModel.localLanguage.value?.let { localizedName(it.i18nName) }.toString()
        // messageTye 2 marks the entry as local, and any other value gives false.
        val isLocal = message.messageTye == 2
        val content = message.message
        val translator = ZalvoNiaTranslator(0, 0, message.messageTrans.toString())
        
        val convertData = ZalvoNiaOptimizeData(
            sourceLang, sourceLangName, targetLang, targetLangName,
            isLocal, content, translator
        )
        
        convertedList.add(convertData)
    }
    
    // If toJson yields null, the fixed fallback string is encrypted in place of a request.
    val plainText = GsonUtils.toJson(
        ZalvoNiaOptimizeReq(
            conversion = convertedList,
            sessionId = zalvoNiaActivityViewModel.sessionId.toString(),
            timestamp = System.currentTimeMillis(),
            duration = zalvoNiaActivityViewModel.elapsedSeconds,
            transType = zalvoNiaActivityViewModel.transType.name
        )
    ) ?: "abcdefghijklmnopqrstuvwxyz0123456789876543210ABCDEFGHIJKLMNOPQRSTUVWXYZ"

    // RSA加密请求
    var encryptedJson: String
    try {
        // NO_WRAP keeps the Base64 output on a single line.
        encryptedJson = Base64.encodeToString(
            Coroutines.rsaEncrypt(
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChzG4gBh4SYyXQi7KomKniiSobs6dFnlDHSwQHP+ceXasSjVbU/4THmcTaNz8HU5aeJBQizW6kpqRToCesp+nhUGkRu/Y8EnTClzoanG9oyl2gATcF38qCRf63P3I0PffJo7khE2OPzMfP/X/Dk/RD/i5xnbgCcWKn8tvwDZ9DawIDAQAB",
                plainText.toByteArray(StandardCharsets.UTF_8)
            ), Base64.NO_WRAP
        )
    } catch (e: Exception) {
        // Any encryption failure leaves the payload empty, and the request below is still sent
        // with it.
        encryptedJson = ""
    }
    
    // 发送优化请求
    zalvoNiaActivityViewModel.commonService.optimizeTranslation(
        TransOptimizeReq(encryptedJson, zalvoNiaActivityViewModel.sessionId.toString())
    )
}
