package ai.braw.libmessagelist.commons.models

/**
 * Chat participant record; avatarFilePath, userType and contactId have defaults, while avatarColor
 * must always be passed.
 */
data class ChatUser(
    val userId: Long,
    val displayName: String,
    val phoneNumber: String,
    val avatarFilePath: String = "",
    val userType: UserType = UserType.Regular,
    val contactId: Long = 0L,
    val avatarColor: Int
)
