/*
 * Links a conversation and a group to a user-id list stored as one string.
 */
package ai.braw.aichat.model

data class GroupUserids(
    var conversationId: Long,
    var groupId: Long,
    var userids: String
)
