/*
 * Stores the repository's conversation for 10000L in viewModel.conversation, which
 * FetchMessagePageCoroutine reads with !!.
 */
package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotViewModel

class FetchConversationCoroutine(private val viewModel: ChatBotViewModel) {

    suspend fun run() {
        viewModel.conversation = viewModel.repository.getChatConversation(10000L)
    }

}
