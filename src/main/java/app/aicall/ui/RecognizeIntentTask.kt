/*
 * Finds the newest pending transcript whose text equals the given text and has the view model
 * analyze its intent. A non-null result goes to handleIntentLanguage. Otherwise the text is sent
 * through the recognizer's DTMF retry call with the saved translation language name.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.app.BaseApplication
import app.callbacks2.AICallSpeechRecognize
import unnamed.getPrefValue
suspend fun recognizeIntentTask(viewModel: CallingViewModel, text: String) {
    // The intent is classified from the same text that is handled below.
    val intentRecognitionRes = viewModel.pendingTranscripts.lastOrNull { it.text == text }?.let { viewModel.analyzeIntent(it) }
    // A missing transcript match or a null analysis both fall through to sending the raw text.
    if (intentRecognitionRes != null) {
        viewModel.handleIntentLanguage(text, intentRecognitionRes)
        return
    }
    (viewModel.speechRecognizer as? AICallSpeechRecognize) ?.let { recognize ->
        val transName = (BaseApplication.getPrefValue("TRANS_LAN_NAME_2", "") as String)
        recognize.sendDtmfWithRetry(text, uid = transName)
    }
}
