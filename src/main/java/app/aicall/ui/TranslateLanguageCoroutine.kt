/*
 * Sends the text through the call's speech recognizer with the stored translation language name as
 * uid. It does nothing when the recognizer is not an AICallSpeechRecognize.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.app.BaseApplication
import app.callbacks2.AICallSpeechRecognize
import app.util.getPreference
import app.util.getDataStore2

suspend fun translateLanguageCoroutine(viewModel: CallingViewModel, text: String) {
    val speech = viewModel.speechRecognizer as? AICallSpeechRecognize ?: return
    val lastTranLanName = getDataStore2(BaseApplication.instance).getPreference("TRANS_LAN_NAME_2", "") as String
    speech.sendDtmfWithRetry(text, uid = lastTranLanName)
}
