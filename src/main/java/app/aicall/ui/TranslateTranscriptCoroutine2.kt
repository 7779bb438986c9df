/*
 * Records a transcript for recognized text and fills in its translation when translation applies.
 * It then adds the transcript to model.transcripts and builds a CallTranscriptSender on the IO
 * dispatcher.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.model.TranslateReqItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.callbacks2.AICallSpeechRecognize

internal suspend fun translateTranscriptCoroutine2(model: CallingViewModel, text: String, isLocal: Boolean, translate: String?, isAll: Boolean?, msgType: String?, uuid: String?) {
    // The current time in milliseconds is passed as the first argument. A null result ends the
    // call and nothing is stored or sent.
    val transcript = model.addSimpleTranscript(System.currentTimeMillis().toString(), text, isLocal = isLocal) ?: return
    transcript.setTranslateLanguage(model.translateText)
    if (model.speechRecognizer !is AICallSpeechRecognize && model.callInfo.getTransLanguage() != "OFF") {
        // A caller-supplied translation is used as it is. Otherwise the model must be a
        // CallAiViewModel, or the cast below throws.
        if (translate != null) {
            transcript.setTranslate(translate)
        } else {
            (model as CallAiViewModel).translateTranscripts(
                listOf(TranslateReqItem(msg = transcript.getText())),
                listOf(transcript),
                model.viewState.value as String?,
                false
            )
            transcript.setTranslateLanguage(model.translateText)

        }
    }
    model.transcripts.add(transcript)

    withContext(Dispatchers.IO) {
        CallTranscriptSender(
            model, transcript,
            isLocal, isAll, msgType, uuid
        )
    }
}
