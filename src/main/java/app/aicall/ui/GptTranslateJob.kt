/*
 * Decides how a transcript gets its GPT translation. A type-2 transcript with forced sentence
 * breaking on for remoteLang streams only its untranslated tail. That request is throttled by tail
 * length, the last reply's remainingTime and the TTS queue size, and it keeps a short rolling
 * context of earlier transcripts. Other type-2 transcripts go to the whole-text stream, and other
 * types are translated only when isFinishedAndLongText is true.
 */
package app.aicall.ui

import ai.braw.aicall.help.MSSpeechRecognize
import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.model.ChatContent
import ai.braw.common.model.GPTTransStreamReq
import app.analytics.EventRouter
import app.network3.HttpRequestHelper
import app.util.GsonUtils

internal suspend fun CallingViewModel.gptTranslate(transcript: AICallTranscript, type: Int, isFinishedAndLongText: Boolean) {
    // Null when there is no list or no entry for remoteLang, which sends type-2 transcripts to the
    // plain stream branch below.
    val forcedSentenceBreakConfig = this.aiCallConfig.forcedSentenceBreaksList?.get(remoteLang)
    if (type == 2 && forcedSentenceBreakConfig != null && forcedSentenceBreakConfig.open == 1){
        // 检查积累的字符长度是否满足拆分要求
        val lengthDelta = transcript.text.length - transcript.textTranEd.length
        // Example: with a 40-character text and 30 characters already translated, the delta is 10,
        // so with miniLength 10 nothing is sent yet.
        if (lengthDelta <= forcedSentenceBreakConfig.miniLength){
            return
        }
        // A finished long text is sent whole, skips the throttles below and leaves textTranEd and
        // the context list unchanged.
        if (isFinishedAndLongText) {
            translateByGptStream(transcript, this.lastText)
            return
        }
        val gptReply = gptTransResult.value
        // A missing previous reply counts as 0, so the first request is never held back here.
        if ((gptReply?.remainingTime ?: 0L)> 3.5) {
            return
        }
        val qSize = (speechRecognizer as MSSpeechRecognize).ttsQueue.size
        if (qSize > 1){// tts请求也排队，这里就不发起翻译请求了
            return
        }
        val gptTranText = transcript.getNeedReqText(forcedSentenceBreakConfig.sentenceLength)
        val ctxList = ArrayList<ChatContent>()
        // The context is built before this transcript is added, so it holds only earlier
        // transcripts.
        for (txs in recentTranscripts) {
            val role = if (txs.type == 1) "callee" else "caller"
            ctxList.add(ChatContent(role, txs.text))
        }
        try {
            val gptTransStreamReq = GPTTransStreamReq(callInfo.sessionId.toString(), ctxList, gptTranText, this.lastText)
            val url = "/phone/ai/call/v3/gptTrans/stream"
            HttpRequestHelper.postJson(
                url,
                GsonUtils.toJson(gptTransStreamReq) ?: "",
                SegmentGptTranResponseCallback(transcript, this, 1),
                TranslationCancelCallback(transcript, this),
                SpropertiesCallback(transcript, 1)
            )
            // Marks everything sent so far as translated, so the next call measures lengthDelta
            // from this point.
            transcript.textTranEd = transcript.text
        } catch (e: Exception) {
            // todo 再处理
            if (transcript.isFinish){
                // On failure a finished transcript falls back to msTransResult as its translation.
                transcript.translate = transcript.msTransResult
                updateTranslation(transcript, transcript.translate, transcript.text, true)
            }
            EventRouter.instance.trackSimpleEvent("call_ai_gpt_tran_err", mapOf("errInfo" to e.message))
        }
        // 只保留最近的几条作为上下文
        if (recentTranscripts.size > 2) {
            // Removing at sizes above 2 before the add caps the list at three entries.
            recentTranscripts.removeFirst()
        }
        recentTranscripts.addLast(transcript)
    }else if (type == 2) {
        this.translateByGptStream(transcript, this.lastText)
    } else if (isFinishedAndLongText) {
        this.translateByGpt(transcript, this.lastTranslation)
    }
}
