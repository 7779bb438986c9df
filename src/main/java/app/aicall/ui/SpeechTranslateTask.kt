/*
 * Sends the given text through the recognizer's DTMF retry call with the saved translation
 * language name and the TRY_CALL_C code as a string; nothing is sent if the recognizer is not an
 * AICallSpeechRecognize.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.DtmfEnum
import app.callbacks2.AICallSpeechRecognize
import unnamed.getPrefValue
suspend fun speechTranslateTask(viewModel: CallingViewModel, text: String) {
    (viewModel.speechRecognizer as? AICallSpeechRecognize) ?.let { recognize ->
        val transName = (BaseApplication.getPrefValue("TRANS_LAN_NAME_2", "") as String)
        val dtmfCode = (DtmfEnum.TRY_CALL_C.code.toString())
        recognize.sendDtmfWithRetry(text, uid = transName, uid2 = dtmfCode)
    }
}
