package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel

/**
 * Runs on the caller's context; DeleteMessageLauncher wraps it in Dispatchers.IO.
 */
class DeleteMessageJob(private val viewModel: ChatViewModel, private val messageId: Long) {
    suspend fun run() {
        viewModel.useCase.chatMessageDao.deleteMessageById(messageId)
    }
}
