package ai.braw.libmessagelist.commons.models

/**
 * Kind of a chat user, stored as value in the userType column of chat_users. The three system
 * users (ChatBot 100, Assistant 101, Right 102 in ChatDatabaseOperations) each have their own kind.
 */
enum class UserType(val value: Int) {
    Regular(0),
    ChatBot(1),
    Assistant(2),
    Right(3),
}
