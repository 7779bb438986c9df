/*
 * Prepares a transcript, shows it, then stores it. For type 1 it may append timing lines and
 * rebuilds translate; other types go to summaryData when speech translation is open, and
 * everything else goes to the conversation adapter. The insert then runs on the IO dispatcher.
 */
package app.callbacks2

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.AICallTranscript
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ai.braw.aicall.help.TtsInfo

class TranscriptDisplayAction(
    val owner: AICallSpeechRecognize,
    val transcript: AICallTranscript,
) {
    suspend operator fun invoke() {
        if (BaseApplication.instance.isDN() && transcript.type == 1 && owner.showDuration) {
            var durationsText = ""
            val durations = transcript.svrStreamMessageDuration
            if (durations.isNotEmpty()) {
                // Each entry adds its own line of the form key: value, with the value converted by
                // toLong.
                durations.forEach { entry ->
                    durationsText += "\n${entry.key}: ${entry.value.toLong()}"
                }
            }
            transcript.text += durationsText
        }

        if (transcript.type == 1) {
            // Reset before concatenating so that every transContent is joined in list order
            // without keeping any earlier text.
            transcript.translate = ""
            transcript.svrGptTranList.forEach {
                transcript.translate += it.transContent
            }
        }
        if (transcript.type != 1 && owner.callInfo.isOPenSpeechTranslation()) {
            owner.callingViewModel.summaryData.postValue(transcript)
        } else {
            owner.conversationAdapter.setOrAddItem(transcript, false)
        }
        // The DAO insert comes after the UI update, so the display does not wait on it.
        withContext(Dispatchers.IO) {
            TranscriptInsertAction(owner, transcript)()
        }
    }
}
