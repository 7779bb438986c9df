/*
 * Sets the current conversation's unread count to zero; without a conversation it does nothing.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel

suspend fun ChatViewModel.loadConversationMessages() {
    conversation?.also {
        useCase.updateUnreadCount(it.conId, 0)
    }
}
