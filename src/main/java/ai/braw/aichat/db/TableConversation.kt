/*
 * Holds a conversation summary as a plain record: its user or group, title, last message, unread
 * count, draft and pin state.
 */
package ai.braw.aichat.db

/**
 * Only id and deleteStatus are var; the other fields change only through a copy().
 */
data class TableConversation(
    var id: Long = 0,
    val conversationId: Long,
    val type: Int,
    val userId: Long? = null,
    val groupId: Long? = null,
    val conTitle: String = "",
    val conPhoto: String = "",
    val lastMessageId: Long = 0,
    val unreadCount: Int = 0,
    val lastUpdated: Long,
    val draftMessage: String? = null,
    val draftTimestamp: Long? = null,
    val isSystemConversation: Boolean = false,
    val isPinned: Boolean = false,
    val pinnedTimestamp: Long? = null,
    val fromPhoneNumber: String = "",
    var deleteStatus: Int = 0,
)
