/*
 * Sends the given text through the recognizer's DTMF retry call, tagged with the saved translation
 * language name, then clears the view model's last intent result.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.app.BaseApplication
import app.callbacks2.AICallSpeechRecognize
import unnamed.getPrefValue
suspend fun clearTranslationTask(viewModel: CallingViewModel, text: String) {
    (viewModel.speechRecognizer as? AICallSpeechRecognize) ?.let { recognize ->
        val transName = (BaseApplication.getPrefValue("TRANS_LAN_NAME_2", "") as String)
        recognize.sendDtmfWithRetry(text, uid = transName)
    }
    // This runs even when the recognizer is absent or of another type, so the stale intent result
    // is always dropped.
    viewModel.lastIntentResult = null
}
