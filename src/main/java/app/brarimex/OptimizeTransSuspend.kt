/*
 * Packs the conversation into server records and tags them with both language names, the channel
 * and, for LiveKit, the server IP. The result is encrypted, Base64-encoded and sent to the
 * optimize endpoint.
 */
package app.brarimex

import ai.braw.aichat.model.UpSvrData
import ai.braw.aichat.model.getSvrDataInfo
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import ai.braw.common.model.TransOptimizeReq
import android.util.Base64
import app.util.Coroutines
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets

internal suspend fun NewZalvoNiaViewModel.optimizeTransSuspend() {
    val messageArray = mutableListOf<UpSvrData>()
    for (message in messages) {
        // A message whose `messageTye` is 2 is sent as type 1. Every other value is sent as type
        // 2.
        messageArray.add(
            UpSvrData(
                time = message.timestamp,
                id = message.messageId.toString(),
                type = if (message.messageTye == 2) 1 else 2,
                message = message.messageTrans,
                translation = message.message,
                translationList = message.svrGptTranList,
                svrResult = null
            )
        )
    }
    // Calling `toString()` on a null name yields the text "null", so a missing language is still
    // sent as a string.
    val localLangName = localLang.value?.name.toString()
    val remoteLangName = remoteLang.value?.name.toString()

    val channelId = faceCallApply?.channelId?:""
    var ip: String? = null
    val lk = target
    when(lk) {
        is LiveKitRoomManager -> {
            // Resolve the LiveKit server host to its IP address
            val host = lk.liveKitConfig2.url.replace("wss://", "", false)
            try {
                ip = InetAddress.getByName(host).hostAddress
            } catch (e: UnknownHostException) {
                e.printStackTrace()
            }
        }
        else -> {
            ip = ""
        }
    }
    // If `getSvrDataInfo` gives null, the fixed fallback text is encrypted instead.
    val json = messageArray.getSvrDataInfo(localLangName, remoteLangName, channelId, ip)?:"abcdefghijklmnopqrstuvwxyz0123456789876543210ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    var base64: String
    // Any failure while encrypting or encoding gives an empty payload, and the request is still
    // sent with that empty payload.
    try {
        val messageDecryptOSContent =
            json.toByteArray(StandardCharsets.UTF_8)

        // Encrypt the payload with the server's public key
        val publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChzG4gBh4SYyXQi7KomKniiSobs6dFnlDHSwQHP+ceXasSjVbU/4THmcTaNz8HU5aeJBQizW6kpqRToCesp+nhUGkRu/Y8EnTClzoanG9oyl2gATcF38qCRf63P3I0PffJo7khE2OPzMfP/X/Dk/RD/i5xnbgCcWKn8tvwDZ9DawIDAQAB"
        val pair =
            Coroutines.encrypt(
                publicKey,
                messageDecryptOSContent
            )
        // `NO_WRAP` keeps the Base64 text on one line with no line breaks.
        base64 = Base64.encodeToString(pair, Base64.NO_WRAP)
    } catch (e: Exception) {
        base64 = ""
    }
    repository.optimize(TransOptimizeReq(base64, channelId))
}
