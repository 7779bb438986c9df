package app.callback

import ai.braw.aichat.ui.chatbot.ChatBotViewModel
import app.logging2.Logger2

/**
 * The "error" handler HttpRequestHelper.postJsonObject takes (the request failed: IOException) for a view model's
 * streamed request. Kind 17 is the chat bot's reply stream (app.chatbot.tasks.LoadAiContent): the failure is logged
 * and the view model stops generating, so the user can send again.
 */
class ViewModelCallback(
    private val viewModel: ChatBotViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(error: Any?) {
        Logger2.error("AiChat.ChatBotViewModel", "loadAiContent [error] kind=$kind, error=$error")
        viewModel.isGenerating.postValue(false)
    }
}
