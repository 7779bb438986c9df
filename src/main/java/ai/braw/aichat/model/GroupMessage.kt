/*
 * Holds one group-chat message as a data record, with equality and copies built from every
 * constructor field.
 */
package ai.braw.aichat.model

/**
 * Only id, content, status, deleteStatus and phoneNumbers can change after construction; omitted
 * optional fields default to null, zero or an empty string.
 */
data class GroupMessage(
    var id: Long,
    val messageId: Long,
    val conversationId: Long,
    val groupSession: String? = null,
    val phoneNumber: String? = null,
    val senderId: Long,
    val msgType: Int,
    var content: String,
    val timestamp: Long,
    val receivedTimestamp: Long?,
    var status: Int,
    var deleteStatus: Int = 0,
    val extInfo: String?,
    val sendStatus: String = "",
    var phoneNumbers:String = "",
)
