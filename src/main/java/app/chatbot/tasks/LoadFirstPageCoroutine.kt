/*
 * Fetches the conversation on IO, resets pageIndex and publishes chatConversation.lastMessages to
 * messages, logging each one.
 */
package app.chatbot.tasks

import ai.braw.aichat.ui.chatbot.ChatBotViewModel
import app.logging2.Logger2 as Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFirstPageCoroutine(private val viewModel: ChatBotViewModel) {

    suspend fun run() {
        with(viewModel) {
            withContext(Dispatchers.IO) {
                FetchConversationCoroutine(this@with).run()
            }
            Logger.log("AiChat.ChatBotViewModel", "loadFirstPage")
            pageIndex = 0  // 重置页码
            // A first page shorter than the ten-message page size clears isFirstLoad.
            if (chatConversation.lastMessages.size < 10) {
                isFirstLoad = false
            }

            chatConversation.lastMessages.forEach {
                Logger.log("AiChat.ChatBotViewModel", "loadFirstPage lastMessages $it")
            }
            messages.value = chatConversation.lastMessages
            // pageIndex ends at 1, so the next FetchMessagePageCoroutine reads from offset 10.
            pageIndex++
        }
    }

}
