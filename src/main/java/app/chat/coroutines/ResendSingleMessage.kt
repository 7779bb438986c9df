/*
 * Resends a text or image message to the first target contact, using priNumInfo, which must be
 * non-null.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.MessageType
import app.chat.ChatHelper
import app.util.LogTags

suspend fun ChatViewModel.resendSingleMessage(chatMessage: ChatMessage) {
    LogTags.info("AiChat.ChatViewModel", "tagSendMessage reSend to server")
    // Other message types are only logged. targetContacts must not be empty, or first() throws.
    if (chatMessage.msgType == MessageType.SEND_TEXT) {
        ChatHelper.sendTextMessages(priNumInfo.value!!, listOf(targetContacts.first().phone), listOf(chatMessage))
    } else if (chatMessage.msgType == MessageType.SEND_IMAGE) {
        ChatHelper.sendImageMessages(priNumInfo.value!!, listOf(targetContacts.first().phone), listOf(chatMessage))
    }
}
