package app.db

import ai.braw.aichat.db.TableChatMessage
import ai.braw.aichat.db.TableConversation
import ai.braw.aichat.db.TableUser
import ai.braw.libmessagelist.commons.models.ChatMessage

/*
 * Insert defaults of the chat Room entities. ChatDatabaseOperations builds new rows with named
 * arguments and leaves out the auto-generated id and the optional columns; the entity classes
 * declare no defaults, so these functions (same names, resolved when the constructor alone does
 * not fit the call) fill them in: id 0 (Room assigns it), nullable columns null, text "",
 * counters 0, flags false.
 */

fun TableUser(
    id: Long = 0,
    userId: Long,
    phoneNumber: String,
    displayName: String,
    avatar: String,
    userType: Int,
    contactId: Long = 0,
    avatarColor: Int = 0,
): TableUser = TableUser(id, userId, phoneNumber, displayName, avatar, userType, contactId, avatarColor)

fun TableConversation(
    id: Long = 0,
    conversationId: Long,
    type: Int,
    userId: Long? = null,
    groupId: Long? = null,
    conTitle: String = "",
    conPhoto: String = "",
    lastMessageId: Long = 0,
    unreadCount: Int = 0,
    lastUpdated: Long,
    draftMessage: String? = null,
    draftTimestamp: Long? = null,
    isSystemConversation: Boolean = false,
    isPinned: Boolean = false,
    pinnedTimestamp: Long? = null,
    fromPhoneNumber: String = "",
): TableConversation = TableConversation(
    id, conversationId, type, userId, groupId, conTitle, conPhoto, lastMessageId, unreadCount,
    lastUpdated, draftMessage, draftTimestamp, isSystemConversation, isPinned, pinnedTimestamp,
    fromPhoneNumber, 0
)

fun TableChatMessage(
    id: Long = 0,
    messageId: Long,
    conversationId: Long,
    groupSession: String? = null,
    phoneNumber: String? = null,
    senderId: Long,
    msgType: Int,
    content: String,
    timestamp: Long,
    receivedTimestamp: Long? = null,
    status: Int,
    extInfo: String? = null,
): TableChatMessage = TableChatMessage(
    id, messageId, conversationId, groupSession, phoneNumber, senderId, msgType, content,
    timestamp, receivedTimestamp, status, 0, extInfo
)

/**
 * ChatConversation.lastMessages is declared as a List but holds the ArrayList that
 * ChatDatabaseOperations built, which searchConversations updates in place.
 */
internal operator fun List<ChatMessage>.set(index: Int, message: ChatMessage) {
    (this as MutableList<ChatMessage>)[index] = message
}
