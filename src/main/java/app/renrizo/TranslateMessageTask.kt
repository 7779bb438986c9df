/*
 * Runs one GPT translation round for a message, then uploads an encrypted optimization report.
 * run() stores the first translation from commonService.gptTranslate on the message, signals by
 * message type and sends it. It then packs this message and every historyQueue entry into a
 * ZalvoNiaOptimizeReq, serializes it to JSON, encrypts and Base64-encodes it, posts it through
 * optimizeTranslation and appends the message to historyQueue. MessageTranslateCoroutine exposes
 * run() as a coroutine-scope lambda.
 */
package app.renrizo

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaLocalViewModel
import ai.braw.common.model.BaseRes
import ai.braw.common.model.ChatContent
import ai.braw.common.model.ZalvoNiaOptimizeData
import ai.braw.common.model.ZalvoNiaOptimizeReq
import ai.braw.common.model.GPTTransReq
import ai.braw.common.model.TransOptimizeReq
import android.util.Base64
import app.analytics.EventRouter
import app.util.GsonUtils
import app.util.LogTags
import app.crypto.RsaCrypto as Coroutines
import java.nio.charset.StandardCharsets

/**
 * tempContents and tempContents1 are passed unchanged as the second and third GPTTransReq
 * arguments.
 */
class TranslateMessageTask(
    private val i:ZalvoNiaLocalViewModel,
    private val tempContents: ArrayList<ChatContent>,
    private val tempContents1: ArrayList<ChatContent>,
    private val currSessionId: String?,
    private val message: TableFaceTranslationMessage) {

    suspend fun run(){
        // Records whether sendMessage has run, so that a failure after sending, such as in the
        // optimize upload, does not make the catch block send it again.
        var sent = false
        try {
            // 发起远程 gpt 翻译请求
            val startTime = System.currentTimeMillis()
            // The group id comes from currentGroup, falling back to defaultGroup when currentGroup
            // is null.
            val baseRes: BaseRes<List<ChatContent>> = i.commonService.gptTranslate(
                GPTTransReq(
                    (i.currentGroup ?: i.defaultGroup)?.groupId.toString(),
                    tempContents,
                    tempContents1,
                    currSessionId.toString()
                )
            )
            val endTime = System.currentTimeMillis()
            // A null data field ends the round: both recognizers are cancelled, and the message is
            // neither translated nor sent.
            if (baseRes.data == null) {
                /**
                 * 翻译接口调用失败
                 */
                i.getAudioSettings().cancel()
                i.localRecorderLazy.value.cancel()
                return
            }

            i.run {
                // Only the first element is used; an empty list throws here, and the catch block
                // below handles it.
                val remoteTransBack: ChatContent = baseRes.data!![0]
                message.messageTrans = remoteTransBack.content
                LogTags.log("toRemoteGptTrans text: " + message.messageTrans)
                // A messageTye of 2 signals remoteLive, and every other value signals localLive.
                if (message.messageTye == 2) {
                    remoteLive.postValue(true)
                } else {
                    i.localLive.postValue(true)
                }
                /**
                 * 这里加上翻译结果优化
                 */
                sendMessage(message)
                sent = true
                // Only the current message's entry carries the timing measured around
                // gptTranslate; the history entries built below are not given these times here.
                val map = buildOptimizeData(message).apply {
                    this.translator.translateStartTime = startTime
                    this.translator.translateFinishTime = endTime
                }
                // The report lists the current message first, then historyQueue in iteration
                // order, before this message itself is appended.
                val allAns = mutableListOf<ZalvoNiaOptimizeData>(map)
                for (tMessage in historyQueue) {
                    allAns.add(buildOptimizeData(tMessage))
                }
                //完成数据的封装
                val req = ZalvoNiaOptimizeReq(
                    session_id = sessionId.toString(),
                    current_timestamp = System.currentTimeMillis(),
                    data = allAns
                )
                val dataReqStr = GsonUtils.toJson(req) ?: "abcdefghijklmnopqrstuvwxyz0123456789876543210" +
                        "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                // If encryption throws, the exception is dropped and optimizeTranslation is still
                // called with encodedStr as initialized here.
                var encodedStr = ""
                try {
                    encodedStr = Base64.encodeToString(
                        Coroutines.rsaEncrypt(
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChzG4gBh4SYyXQi7KomKniiSobs6dFnlDHSwQHP+ceXasSjVbU/4THmcTaNz8HU5aeJBQizW6kpqRToCesp+nhUGkRu/Y8EnTClzoanG9oyl2gATcF38qCRf63P3I0PffJo7khE2OPzMfP/X/Dk/RD/i5xnbgCcWKn8tvwDZ9DawIDAQAB",
                            dataReqStr.toByteArray(StandardCharsets.UTF_8)
                        ),
                        Base64.NO_WRAP
                    )
                } catch (ignore: Exception) {
                }
                val optimizeReq = TransOptimizeReq(
                    apOpt = encodedStr,
                    apTid = sessionId.toString()
                )
                commonService.optimizeTranslation(optimizeReq)
                // The message is appended only after the upload returns, so it joins later
                // reports' history only when this round completes.
                historyQueue.addLast(message)
            }
        } catch (e: Exception) {
            // On any failure the message is sent if it was not already, both recognizers are
            // cancelled, and the error text is tracked.
            i.run {
                if (!sent) sendMessage(message)
                getAudioSettings().cancel()
                localRecorderLazy.value.cancel()
                EventRouter.instance.trackSimpleEvent("call_ai_gpt_tran_err",
                    mapOf(Pair("errInfo", e.message)))
            }
        }
    }
}

/**
 * The view model's optimize job body (ZalvoNiaLocalViewModel.optimizeMessage): the GPT
 * translation of message with the history and current contents, through TranslateMessageTask.
 * The last argument is unused.
 */
class MessageTranslateCoroutine(
    private val viewModel: ZalvoNiaLocalViewModel,
    private val history: ArrayList<ChatContent>,
    private val current: ArrayList<ChatContent>,
    private val languageName: String?,
    private val message: TableFaceTranslationMessage,
    continuation: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope p1 is ignored; the body simply suspends on TranslateMessageTask.run().
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) =
        TranslateMessageTask(viewModel, history, current, languageName, message).run()
}
