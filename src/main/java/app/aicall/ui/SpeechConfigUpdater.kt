/*
 * Suspending wrapper that reconfigures the model's speech recognizer, if one exists.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel

class SpeechConfigUpdater(private val model: CallingViewModel) {

    suspend operator fun invoke() {
        model.speechRecognizer?.changeConfig()
    }
}
