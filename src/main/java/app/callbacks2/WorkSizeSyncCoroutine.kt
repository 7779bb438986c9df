/*
 * Counts segmented words in the text and compares the growth since the last send against the
 * threshold; reaching it sends the transcript for recognition and makes the new count the
 * baseline.
 */
package app.callbacks2

import ai.braw.common.base.speech.AICallTranscript
import app.segment.Segmenter
import app.logging2.Logger2
import kotlin.jvm.internal.Ref

/**
 * Sends [transcript] for recognition once enough new words have arrived since the last send.
 */
suspend fun syncWorkSize(
    text: String,
    recognizer: AICallSpeechRecognize,
    threshold: Ref.ObjectRef<Number>,
    transcript: AICallTranscript,
) {
    val workSize = Segmenter.seg(text.toCharArray()).size
    Logger2.info("workSize:$workSize")
    var cnt = workSize - recognizer.lastRemoteWorkSize
    // Example: 3 words against a baseline of 10 gives -7, so the baseline resets to 0 and all 3
    // words count.
    if (cnt < 0) {
        recognizer.lastRemoteWorkSize = 0
        cnt = workSize
    }
    Logger2.info("needTransWorkSize:$cnt")
    if (cnt >= threshold.element.toInt()) {
        Logger2.info("toRecognion:" + transcript.text)
        recognizer.callingViewModel.recognizeTranscript(transcript)
        recognizer.lastRemoteWorkSize = workSize
    }
}
