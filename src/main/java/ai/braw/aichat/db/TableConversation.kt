package ai.braw.aichat.db

/**
 * Only id and deleteStatus are mutable; equals and hashCode include them, so changing either
 * changes equality.
 */
data class TableConversation(
    var id: Long,
    val conversationId: Long,
    val type: Int,
    val userId: Long?,
    val groupId: Long?,
    val conTitle: String,
    val conPhoto: String,
    val lastMessageId: Long,
    val unreadCount: Int,
    val lastUpdated: Long,
    val draftMessage: String?,
    val draftTimestamp: Long?,
    val isSystemConversation: Boolean,
    val isPinned: Boolean,
    val pinnedTimestamp: Long?,
    val fromPhoneNumber: String,
    var deleteStatus: Int = 0,
)
