/*
 * Holds one chat message as a plain record, tied to its conversation by conversationId.
 */
package ai.braw.aichat.db

/**
 * Only id, content, status and deleteStatus are var; every other field is fixed at construction.
 */
data class TableChatMessage(
         var id: Long = 0,
    val messageId: Long,
    val conversationId: Long,
    val groupSession: String? = null,
    val phoneNumber: String? = null,
    val senderId:Long,
    val msgType: Int,
         var content: String,
    val timestamp: Long,
    val receivedTimestamp: Long? = null,
         var status: Int,
         var deleteStatus: Int = 0,
    val extInfo: String? = null
)
