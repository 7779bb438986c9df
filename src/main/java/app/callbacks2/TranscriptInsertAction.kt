/*
 * Inserts the transcript through the call DAO and writes the returned id back into transcript.id.
 */
package app.callbacks2

import ai.braw.common.base.speech.AICallTranscript

class TranscriptInsertAction(
    val owner: AICallSpeechRecognize,
    val transcript: AICallTranscript,
) {
    suspend operator fun invoke() {
        transcript.id = owner.callingViewModel.callDao.insertCallTranscript(transcript)
    }
}
