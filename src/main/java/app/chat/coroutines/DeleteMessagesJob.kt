package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel

/**
 * Runs on the caller's context, unlike DeleteMessageLauncher, which switches to Dispatchers.IO.
 */
class DeleteMessagesJob(private val viewModel: ChatViewModel, private val messageIds: List<Long>) {
    suspend fun run() {
        viewModel.useCase.chatMessageDao.deleteMessagesByIds(messageIds)
    }
}
