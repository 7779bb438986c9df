/*
 * Sends the prompt text for smart replies, then clears the scope flag and isLoading and posts the
 * reply list to finishedEvent, which is empty when the response fails or carries no data. On an
 * exception it logs, shows an error toast and clears both flags without posting finishedEvent.
 */
package app.aireply

import ai.braw.libchatinput.aireply.AiReplyViewModel
import ai.braw.libchatinput.remote.model.SmartReplyReq
import app.logging2.Logger2
suspend fun smartReplyLoader(viewModel: AiReplyViewModel, promptText: String) {
    try {
        val replyResp = viewModel.aiKeyboardService.smartReply(SmartReplyReq(promptText))
        viewModel.scope.value.postValue(false)
        viewModel.isLoading.postValue(false)
        viewModel.finishedEvent.postValue(if (replyResp.isSuccess) replyResp.data ?: emptyList() else emptyList())
    } catch (e: Exception) {
        Logger2.w(e)
        viewModel.showErrorToast(e)
        viewModel.scope.value.postValue(false)
        viewModel.isLoading.postValue(false)
    }
}
