/*
 * Sends text as a DTMF request with retry when the speech recognizer is an AICallSpeechRecognize,
 * passing the stored translation language and the TRY_CALL_C code; any other recognizer, or none,
 * does nothing.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.DtmfEnum
import app.callbacks2.AICallSpeechRecognize
import app.util.getPreference
import app.util.getDataStore2

private suspend fun CallingViewModel.speechLanguageSetter(text: String) {
    val callApi = speechRecognizer as? AICallSpeechRecognize
    if (callApi != null) {
        val lan = getDataStore2(BaseApplication.instance).getPreference("TRANS_LAN_NAME_2", "") as String
        callApi.sendDtmfWithRetry(
            text = text,
            myLan = lan,
            code = DtmfEnum.TRY_CALL_C.code.toString()
        )
    }

}
