/*
 * Translates text through the view model's speech recognizer, but only when it is an
 * AICallSpeechRecognize; any other recognizer makes this a no-op. It passes along the stored
 * TRANS_LAN_NAME_2 preference and the TRY_CALL_C code as a string.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.base.speech.DtmfEnum
import app.callbacks2.AICallSpeechRecognize
import app.util.getPreference
import app.util.getDataStore2

class TranslateCoroutine(val viewModel: CallingViewModel, val text: String) {

    suspend operator fun invoke() {
        val speechRecognize = viewModel.speechRecognize as? AICallSpeechRecognize
        if (speechRecognize != null) {
            val str = text
            val value =
                getDataStore2(BaseApplication.instance).getPreference("TRANS_LAN_NAME_2", "") as String
            val code = DtmfEnum.TRY_CALL_C.code
            speechRecognize.translate(str, value, code.toString())
        }
    }
}
