/*
 * Streams the recognizer's queued audio, handing it an ActionLambda branch-0 callback that
 * finishes the transcript and resets call state.
 */
package app.callbacks2

import ai.braw.common.base.speech.AICallTranscript

suspend inline fun sendTranscript(
    recognizer: AzureSpeechRecognizer,
    text: AICallTranscript
) {
    recognizer.streamQueuedAudio(
        recognizer.callingViewModel,
        DefaultCallback,
        (ActionLambda(recognizer, 0, text) as () -> Unit)
    )
}
