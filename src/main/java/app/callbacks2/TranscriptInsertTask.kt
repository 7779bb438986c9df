/*
 * Stores a transcript, writes the returned id back onto it, then calls onTranscriptSaved, so the
 * callback sees the saved id.
 */
package app.callbacks2

import ai.braw.common.base.speech.AICallTranscript
import kotlinx.coroutines.CoroutineScope

class TranscriptInsertTask(
    val state: AICallSpeechRecognize,
    val transcript: AICallTranscript,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = state.callingViewModel.transcriptRepository.insertCallTranscript(transcript)
        transcript.setId(id)
        state.callingViewModel.onTranscriptSaved(transcript)
    }
}
