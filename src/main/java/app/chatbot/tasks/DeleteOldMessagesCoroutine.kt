/*
 * Runs the DAO's delete for conversation key 10000L; LoadDataCoroutine calls it on Dispatchers.IO
 * before reloading.
 */
package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotViewModel

class DeleteOldMessagesCoroutine(private val viewModel: ChatBotViewModel) {
    suspend fun run() {
        with(viewModel) {
            repository.chatMessageDao.deleteChatBotMessagesByConversationIdExceptSpecific(10000L)
        }
    }
}
