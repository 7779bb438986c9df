/*
 * Waits two seconds, then updates the given transcript in the adapter with an empty string.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.common.base.speech.AICallTranscript
import vm.ViewModelScopes

/**
 * Delayed transcript update coroutine
 */
suspend fun CallAiViewModel.delayedTranscriptUpdate(transcript: AICallTranscript) {
    ViewModelScopes.delay(2 * 1000L)
    transcriptAdapter.update(transcript, "")
}
