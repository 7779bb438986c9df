package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.speech.AICallTranscript

// Speaks a transcript through the view model's speech recognizer, if one is set.
suspend fun CallingViewModel.speakTranscript(transcript: AICallTranscript) {
    // Without a recognizer the transcript is silently not spoken.
    val recognizer = speechRecognizer ?: return
    recognizer.textToTTS(transcript)
}
