/*
 * Resends a group message to each member of its group session whose copy has not reached
 * SEND_SUCCEED status.
 */
package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.MessageStatus
import ai.braw.libmessagelist.commons.models.MessageType
import app.chat.ChatHelper
import app.util.LogTags
import app.util.GsonUtils
suspend fun ChatViewModel.resendGroupMessage(chatMessage: ChatMessage) {
    // groupSession must be non-null; a null session list ends the call without sending anything.
    val groupSessionMessages = useCase.getGroupSessionMessages(chatMessage.groupSession!!) ?: return
    for (message in groupSessionMessages) {
        if (message != null && message.msgStatus!=MessageStatus.SEND_SUCCEED){
            // Entries with a null or blank phone number are skipped.
            val sendPhone = message.phoneNumber?:continue
            if (sendPhone.isBlank()) {
                continue
            }
            LogTags.info("AiChat.ChatViewModel", "tagSendMessage reSend to server ${GsonUtils.gson.toJson(message)}")
            // The original chatMessage, not the session entry, is cached and sent, one recipient
            // per call. Types other than text or image are logged and cached but not sent.
            ChatHelper.cacheMessage(chatMessage)
            if (chatMessage.msgType == MessageType.SEND_TEXT) {
                ChatHelper.sendTextMessages(priNumInfo.value!!, listOf(message.phoneNumber!!), listOf(chatMessage))
            } else if (chatMessage.msgType == MessageType.SEND_IMAGE) {
                ChatHelper.sendImageMessages(priNumInfo.value!!, listOf(message.phoneNumber!!), listOf(chatMessage))
            }
        }
    }
}
