package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.FlowChannels

private suspend fun ChatViewModel.loadAndEmitConversation() {
    withContext(Dispatchers.IO) {
        loadConversationMessages()
    }
    FlowChannels.requestChannel.emit(Unit)
}
