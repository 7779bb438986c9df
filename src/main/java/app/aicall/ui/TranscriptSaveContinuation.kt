/*
 * Passes a saved transcript to the view model's intent analysis and returns what that returns.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.speech.AICallTranscript

private suspend fun transcriptSaveContinuation(
    model: CallingViewModel, transcript: AICallTranscript
) = model.analyzeIntent(
    transcript
)
