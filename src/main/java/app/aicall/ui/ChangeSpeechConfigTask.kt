/*
 * Asks the calling view model's speech recognizer, when one exists, to change its configuration.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingViewModel

suspend fun changeSpeechConfigTask(viewModel: CallAiViewModel) {
    (viewModel as CallingViewModel).speechRecognizer?.changeConfig()
}
