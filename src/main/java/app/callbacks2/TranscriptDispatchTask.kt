/*
 * Routes a recognized transcript to the UI, then saves it on the IO dispatcher through
 * TranscriptInsertTask once routing finishes.
 */
package app.callbacks2

import ai.braw.common.base.speech.AICallTranscript
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TranscriptDispatchTask(
    val state: AICallSpeechRecognize,
    val transcript: AICallTranscript,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (transcript.type == 1
            && state.callInfo.callTypeFinish != -1
        ) {
            state.callingViewModel.processTranscript(transcript)
        }
        // For example, a type 2 transcript with speech translation open skips processTranscript
        // and the adapter and goes only to speechTranslationTranscript.
        if (transcript.type == 1 || !state.callInfo.isOPenSpeechTranslation()) {
            state.conversationAdapter.addTranscript(transcript, false)
        } else {
            state.callingViewModel.speechTranslationTranscript.i(transcript)
        }
        withContext(Dispatchers.IO, TranscriptInsertTask(state, transcript))
    }
}
