/*
 * Handles one recognized text segment. It builds a transcript and saves it on IO, and when
 * translation is on it routes the transcript on the main thread, requests translation, records a
 * client-side timing and runs the GPT step. saveTranscript runs only after the background save has
 * finished, and when translation is on, after the GPT step too.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.model.TranslateReqItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CallingViewModel.transcriptHandler(initType: Int, text: String, timeStamp: String, isFinish: Boolean, durationJson: String?) = coroutineScope {
    // Remote text is an empty string when translation is on and the segment is type 1 or speech
    // translation is off; otherwise it is null.
    val remoteText = if (isTranslationOn() && (initType == 1 || !callInfo.isOPenSpeechTranslation())) "" else null
    // A null transcript ends the handler with nothing saved.
    val transcript = createTranscript(initType, text, timeStamp, remoteText, isFinish) ?: return@coroutineScope
    if (durationJson != null) {
        transcript.msAsrDetail = durationJson
    }
    val c = async(Dispatchers.IO) { transcriptSaveContinuation(transcript) }
    if (isTranslationOn()) {
        val langs = listOf(TranslateReqItem(timeStamp))
        // The elvis applies only to the else branch: type-2 transcripts with speech translation on
        // use remoteLang, and all others use transLanguage, or "OFF" when that is null.
        val finLang = if (callInfo.isOPenSpeechTranslation() && transcript.type == 2) remoteLang else transLanguage ?: "OFF"
        transcript.isFinish = isFinish
        withContext(Dispatchers.Main) {
            transcriptRouteCoroutine2(initType, transcript)
        }
        // Type-2 segments skip this request and are left to gptTranslate.
        if (initType != 2) {
            val toTrans = listOf(transcript)
            translateTranscripts(langs, toTrans, finLang, false)
        }
        // 客户端统计耗时
        val durationNow = System.currentTimeMillis()
        // Subtracts the stored asrRecognizing and asrRecognized values, each treated as 0 when
        // missing, from the current time in milliseconds.
        val sd = (durationNow - (transcript.svrStreamMessageDuration["asrRecognizing"] ?: 0L) - (transcript.svrStreamMessageDuration["asrRecognized"] ?: 0L))
        transcript.svrStreamMessageDuration["msTranRecognized"] = sd
        // async followed by join waits for gptTranslate on IO, and any exception it throws fails
        // the enclosing coroutineScope.
        async(Dispatchers.IO) {
            gptTranslate(transcript, initType, isFinish)
        }.join()
        c.await()
    }else{
        c.join()
    }
    saveTranscript(transcript, isFinish)
}
