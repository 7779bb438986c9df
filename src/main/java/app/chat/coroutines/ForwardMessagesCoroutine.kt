/*
 * Forwards message contents in order to one contact's conversation, which is found or created
 * first, sending each text or image to that contact's phone number.
 */
package app.chat.coroutines

import ai.braw.aichat.remote.model.PriNumInfo
import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.aichat.ui.chat.model.ContentType
import ai.braw.aichat.ui.chat.model.MessageContentInfo
import ai.braw.common.model.ContactItem
import ai.braw.libchatinput.model.FileItem
import kotlinx.coroutines.delay

suspend fun ChatViewModel.forwardMessagesCoroutine(
    targetContact: ContactItem,
    fromNumber: String,
    messages: List<MessageContentInfo>,
    numberInfo: PriNumInfo
){
    val targetConversation = useCase.getOrCreateChatConversation(targetContact, fromNumber, false)
    messages.forEach { message ->
        when (message.type) {
            ContentType.TEXT -> {
                sendTextMessage(message.content, targetConversation.conId, numberInfo, listOf(targetContact.phone), null)
            }
            ContentType.IMAGE -> {
                // The image content string is used as the file to send.
                sendImageMessage(FileItem(message.content), targetConversation.conId,
                    numberInfo, listOf(targetContact.phone), null)
            }
            else -> {}
        }
        // Waits 100 ms after each message, so forwarding three messages takes at least 300 ms on
        // top of the sends themselves.
        delay(100)
    }
}
