/*
 * Asks the chat service to detect the language of text, sending the user's stored app language. It
 * posts the code of the first detected language to errorState, or null when the response has no
 * languages.
 */
package app.txttrans

import ai.braw.aichat.model.TxtLanguageDetectRequest
import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransViewModel
import ai.braw.common.base.app.BaseApplication
import app.logging2.Logger2
import unnamed.getPrefValue

suspend fun detectLanguageCoroutine(viewModel: TxtTransViewModel, text: String) {
    // An empty stored preference falls back to "en".
    val appLanguageCode = (BaseApplication.getPrefValue("dsKeyUserLanguage", "") as String).let {
        if (it.length > 0) it else "en"
    }
    Logger2.debug(
        "TxtTransViewModel",
        "appLanguageCode: $appLanguageCode"
    )
    val response = viewModel.chatService.detectLanguage(TxtLanguageDetectRequest(text, appLanguageCode))
    Logger2.debug(
        "TxtTransViewModel",
        "checkInputTxtLanguage: ${response.data}"
    )
    viewModel.errorState.value.postValue(response.data?.languages?.firstOrNull()?.code)

}
