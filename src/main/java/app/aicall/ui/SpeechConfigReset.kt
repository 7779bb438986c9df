/*
 * Asks the speech recognizer, if one exists, to change its configuration.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel

private suspend fun CallAiViewModel.speechConfigReset() {
    speechRecognizer?.changeConfig()
}
