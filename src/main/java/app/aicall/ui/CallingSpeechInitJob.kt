/*
 * Starts the speech recognizer with this view model, or does nothing when there is none.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel

internal suspend fun CallingViewModel.runCallingSpeechInit() {
    speechRecognizer?.initSR(this)
}
