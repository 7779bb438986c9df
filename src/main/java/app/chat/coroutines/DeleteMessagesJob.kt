package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel

/**
 * Runs on the caller's context, unlike DeleteMessageLauncher, which switches to lp.m0_2.c.
 */
class DeleteMessagesJob(private val viewModel: ChatViewModel, private val messageIds: List<Long>) {
    suspend fun run() {
        viewModel.useCase.messageDao.deleteMessagesByIds(messageIds)
    }
}
