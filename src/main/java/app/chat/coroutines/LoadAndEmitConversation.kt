package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.FlowChannels

@JvmName("loadAndEmitConversationExt")
private suspend fun ChatViewModel.loadAndEmitConversation() {
    withContext(Dispatchers.IO) {
        loadConversationMessages()
    }
    FlowChannels.requestChannel.emit(Unit)
}

/** ChatDataLoader starts the conversation reload with the view model as an argument. */
suspend fun loadAndEmitConversation(viewModel: ChatViewModel) = viewModel.loadAndEmitConversation()
