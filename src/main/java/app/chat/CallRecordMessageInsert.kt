package app.chat

import ai.braw.aichat.db.TableChatMessage
import ai.braw.libmessagelist.commons.models.ChatMessage
import ai.braw.libmessagelist.commons.models.MessageContent
import app.db.ChatDatabaseOperations

/**
 * Stores one synced call record (callRecordSyncCoroutine) as a call-record message of [conversationId]: the
 * record's caller and callee numbers, call type, answered status (1 = talked), talk time in seconds, call id,
 * transcript summary and server cdr id, at [messageTime]. The conversation's last-updated time moves to now.
 */
suspend fun ChatDatabaseOperations.insertCallRecordMessage(
    conversationId: Long,
    senderUserId: Long,
    messageId: Long,
    messageType: Int,
    messageStatus: Int,
    messageTime: Long,
    callerId: String,
    targetId: String,
    recordType: Int,
    recordStatus: Int,
    recordTime: Long,
    callId: Long,
    summary: String?,
    cdrId: Long,
): ChatMessage {
    val callRecord = MessageContent.CallRecord(
        callerId = callerId,
        targetId = targetId,
        callType = recordType,
        status = recordStatus,
        time = recordTime,
        callId = callId,
        hasTranscript = !summary.isNullOrEmpty(),
        transcriptText = summary,
        cdrId = cdrId
    )
    val tableChatMessage = TableChatMessage(
        messageId = messageId,
        conversationId = conversationId,
        senderId = senderUserId,
        msgType = messageType,
        content = MessageContent.storeMessage(callRecord),
        timestamp = messageTime,
        status = messageStatus
    )
    chatMessageDao.insertMessage(tableChatMessage)
    chatConversationDao.updateLastUpdated(conversationId, System.currentTimeMillis())
    return toChatMessageFromTable(tableChatMessage)!!
}
