/*
 * Runs a single voice-print request for the stored language code, then clears the view model's
 * loading flag through postValue, whether the request returned or threw an exception.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingViewModel

class FaceVoiceGreetingCoroutine(
    private val viewModel: FaceVoiceGreetingViewModel,
    private val id: Int,
    private val text: String,
    private val langCode: String,
    private val greetingText: String
) {

    suspend fun execute() {
        try {
            viewModel.requestVoicePrint(langCode)
        } catch (e: Exception) {
            // Failures are ignored; the loading indicator is hidden either way
        } finally {
            viewModel.showLoading.postValue(false)
        }
    }
}
