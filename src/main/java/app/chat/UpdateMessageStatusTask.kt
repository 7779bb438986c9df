/*
 * Maps a delivery result onto a cached message's status, stores it and republishes the message.
 * Ids missing from ChatHelper.messageCache return without writing. The cached object is changed in
 * place before the DAO update, and tryEmit pushes that same instance to messageFlow.
 */
package app.chat

import ai.braw.libmessagelist.commons.models.MessageStatus
import ai.braw.libmessagelist.commons.models.isSendMessage
import app.callflow.SendResult
import app.logging2.Logger2
suspend fun updateMessageStatusTask(msgId: Long, deliveryStatus: SendResult) {
    val cachedMessage = ChatHelper.messageCache[msgId] ?: return

    // Message type picks the family: for GOING, a send-type message gets SEND_GOING and any other
    // RECEIVE_GOING; SUCCEED and FAILED follow the same rule.
    cachedMessage.msgStatus = when (deliveryStatus) {
        SendResult.GOING -> if (cachedMessage.msgType.isSendMessage) MessageStatus.SEND_GOING else MessageStatus.RECEIVE_GOING
        SendResult.SUCCEED -> if (cachedMessage.msgType.isSendMessage) MessageStatus.SEND_SUCCEED else MessageStatus.RECEIVE_SUCCEED
        SendResult.FAILED -> if (cachedMessage.msgType.isSendMessage) MessageStatus.SEND_FAILED else MessageStatus.RECEIVE_FAILED
    }

    Logger2.info("AiChat.DatabaseOperations", "updateMessage messageId=${cachedMessage.msgId}, messageStatus=${cachedMessage.msgStatus}")
    ChatHelper.getDatabase().chatMessageDao.updateMessageStatusById(cachedMessage.msgId, cachedMessage.msgStatus.value)
    ChatHelper.messageFlow.tryEmit(cachedMessage)
}
