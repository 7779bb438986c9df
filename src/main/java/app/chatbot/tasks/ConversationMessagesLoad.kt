package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotViewModel
import ai.braw.libmessagelist.commons.models.ChatMessage
import kotlin.jvm.internal.Ref

/**
 * Loads the chat bot conversation's current page (FetchMessagePageCoroutine) into a typed ref for ConversationRefresh.
 */
class ConversationMessagesLoad(
    private val result: Ref.ObjectRef<List<ChatMessage>>,
    private val viewModel: ChatBotViewModel
) {
    suspend fun run() {
        val page = Ref.ObjectRef<Any?>()
        FetchMessagePageCoroutine(page, viewModel).run()
        @Suppress("UNCHECKED_CAST")
        result.element = page.element as List<ChatMessage>
    }
}
