/*
 * Retranslates one finished transcript and skips unfinished ones. It sends the text through the
 * view model, applies the msTransResult value and logs an error event carrying errorInfo.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.speech.AICallTranscript
import ai.braw.common.model.TranslateReqItem

import app.analytics.EventRouter

class TranslateTranscriptCoroutine(
    val viewModel: CallingViewModel,
    val transcript: AICallTranscript,
    val lang: String,
    val errorInfo: String
) {
    suspend fun run() {
        if (!transcript.isFinish) {
            return
        }
        val translateReqItems = listOf<TranslateReqItem>(TranslateReqItem(transcript.text))
        viewModel.translateTranscripts(translateReqItems, listOf<AICallTranscript>(transcript), lang, false)
        // Read only after translateTranscripts returns, so it takes whatever msTransResult holds
        // at that point.
        transcript.translate = transcript.msTransResult
        viewModel.applyTranslation(
            transcript,
            transcript.translate,
            transcript.text,
            true
        )
        EventRouter.instance.trackSimpleEvent("call_ai_gpt_tran_err", mapOf("errInfo" to errorInfo))
    }
}
