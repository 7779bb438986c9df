package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotViewModel
import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.UserInfo
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The chat bot's streamed-reply handlers for HttpRequestHelper.postJsonObject (LoadAiContent):
 * kind 0 is the "printing" handler (errorCode, chunk): the chunk is added to the view model's streamBuffer and the
 * whole text so far replaces the reply being written; any other kind is the "finish" handler (call, response):
 * generating stops and the reply is stored as received.
 */
class ChatStreamCallback(
    private val viewModel: ChatBotViewModel,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        if (kind == 0) {
            val text = synchronized(viewModel.streamBuffer) {
                viewModel.streamBuffer.append(second as? String ?: "")
                viewModel.streamBuffer.toString()
            }
            viewModel.viewModelScope.launch {
                ReceiveTextMessageDispatcher(viewModel, false, text).run()
            }
        } else {
            viewModel.isGenerating.postValue(false)
            val text = synchronized(viewModel.streamBuffer) { viewModel.streamBuffer.toString() }
            viewModel.viewModelScope.launch {
                ReceiveTextMessageDispatcher(viewModel, false, text).run()
                ReceiveTextMessageDispatcher(viewModel, true, text).run()
            }
        }
    }
}

/** The signed-in user (BaseApplication.user) under the name the chat bot tasks read. */
val BaseApplication.currentUser: UserInfo
    get() = user
