/*
 * Loads conversation messages off the main thread through ConversationMessagesLoad, which fills a
 * shared reference. It then publishes that list and advances the page counter on the calling
 * context.
 */
package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotViewModel
import ai.braw.libmessagelist.commons.models.ChatMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the next page of conversation messages on the IO dispatcher and publishes them.
 */
class ConversationRefresh(
    private val viewModel: ChatBotViewModel
) {
    suspend fun run() {
        val result = Ref.ObjectRef<List<ChatMessage>>()

        withContext(Dispatchers.IO) { ConversationMessagesLoad(result, viewModel).run() }

        val conversation = viewModel.chatConversation

        // Fewer than ten last messages, say seven, clears isFirstLoad; ten or more leaves it as it
        // was.
        if (conversation.lastMessages.size < 10) viewModel.isFirstLoad = false
        viewModel.messages.setValue(result.element)
        viewModel.showLoading.setValue(true)
        viewModel.pageIndex++
    }
}
