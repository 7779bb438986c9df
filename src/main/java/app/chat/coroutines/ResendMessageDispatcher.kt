/*
 * Picks a resend path from the number of target contacts and runs the send on the IO dispatcher.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.libmessagelist.commons.models.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.ChatHelper

suspend fun ChatViewModel.resendMessageDispatcher(chatMessage: ChatMessage) {
    // Several contacts with a non-group message, or no contacts at all, leave the message unsent.
    if (targetContacts.size > 1 && chatMessage.isGroup()) {
        withContext(Dispatchers.IO) {
            resendGroupMessage(chatMessage)
        }
    } else if (targetContacts.size == 1) {
        ChatHelper.cacheMessage(chatMessage)
        withContext(Dispatchers.IO) {
            resendSingleMessage(chatMessage)
        }
    }
}
