/*
 * Holds the data for one conversation, such as its type, unread count, draft, pin state, members
 * and recent messages, and builds a display name from the members.
 */
package ai.braw.libmessagelist.commons.models

import ai.braw.libmessagelist.commons.models.ChatUserExtensions.getDisplayName

data class ChatConversation(
    val conId: Long,    //会话id
    val conType: ConversationType = ConversationType.Private,
    val groupId: Long,
    val convTitle: String? = null,
    val convPhoto: String? = null,
    val unreadCount: Int = 0,
    val lastUpdated: Long = 0,   // 最后更新时间
    val draftMessage: String = "",
    val draftTimestamp: Long = 0,
    val isSystemConversation: Boolean = false,
    val isPinned: Boolean = false,
    val pinnedTimestamp: Long = 0,
    var users: List<ChatUser>,
    var lastMessages: MutableList<ChatMessage>,
    val fromPhoneNumber: String
) {
    /**
     * A Group conversation joins every member's display name in list order, so users A, B, C give
     * "A,B,C", and an empty list gives "". Any other type uses only the first user, so users must
     * not be empty or users[0] throws.
     */
    fun getConDisplayName():String{
        if(conType == ConversationType.Group){
            val sb = StringBuilder()
            users.forEachIndexed { index, chatUser ->
                val displayName = chatUser.getDisplayName()
                sb.append(displayName)
                // A comma goes only between names, never after the last one.
                if(index < users.size -1){
                    sb.append(",")
                }
            }
            return sb.toString()
        }else{
            return users[0].getDisplayName()
        }
    }
}
