/*
 * Finishes the TTS voice step for one result. It finds the pending type-2 transcript with the
 * matching resultId, stamps its voice-finish duration once, and in isDN builds appends every
 * duration to the text. It then updates the transcript list and stores the row.
 */
package app.callbacks2

import ai.braw.common.base.app.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FinishTtsVoiceCoroutine(private val owner: AzureSpeechRecognizer, private val resultId: String) {

    suspend operator fun invoke() {
        val viewModel = owner.callingViewModel
        val transcript = viewModel.pendingTranscripts.firstOrNull {
            it.resultId == this.resultId && it.type == 2
        } ?: return
        if (transcript.svrStreamMessageDuration["ttsVoiceFinish"] == null) {
            // This is only set when absent, so a repeated finish for the same result keeps the
            // first value. Missing asr entries count as 0.
            transcript.svrStreamMessageDuration["ttsVoiceFinish"] = System.currentTimeMillis() - (transcript.svrStreamMessageDuration["asrRecognizing"] ?: 0) - (transcript.svrStreamMessageDuration["asrRecognized"] ?: 0)
        }
        if (BaseApplication.getInstance().isDN()) {
            // For example, text "Hi" with {ttsVoiceFinish=5} becomes "Hi\nttsVoiceFinish: 5". An
            // empty map leaves the text unchanged.
            transcript.text = "${transcript.text}${if (transcript.svrStreamMessageDuration.isEmpty()) "" else transcript.svrStreamMessageDuration.map { "\n${it.key}: ${it.value}" }.joinToString("")}"
        }
        viewModel.transcriptAdapter.setOrAddItem(transcript, false)
        // The adapter is updated first, and the database insert then runs on the IO dispatcher
        // while this coroutine waits.
        withContext(Dispatchers.IO) {
            owner.callingViewModel.callDao.insertCallTranscript(transcript)
        }
    }
}
