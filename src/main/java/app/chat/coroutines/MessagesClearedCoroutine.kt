package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel

/**
 * Runs after the open conversation's messages were cleared (ChatActivityHandler kind 0, once the
 * adapter is emptied): paging starts over from the first page and the conversation's unread count
 * is reset.
 */
class MessagesClearedCoroutine(private val viewModel: ChatViewModel) {
    suspend fun run() {
        viewModel.pageNumber = 0
        viewModel.hasMoreData = true
        viewModel.loadConversationMessages()
    }
}
