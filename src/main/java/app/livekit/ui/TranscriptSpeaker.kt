/*
 * Hands a transcript to connectionTimer's textToTTS and suspends until that call returns.
 */
package app.livekit.ui

import ai.braw.aicall.ui.video.LivekitVideoViewModel
import ai.braw.common.base.speech.AICallTranscript

suspend fun TranscriptSpeaker(viewModel: LivekitVideoViewModel, transcript: AICallTranscript) {
    viewModel.connectionTimer.textToTTS(transcript)
}
