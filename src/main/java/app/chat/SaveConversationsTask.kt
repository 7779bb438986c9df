/*
 * Hands the given conversation list to the database's saveConversations when run.
 */
package app.chat

internal class SaveConversationsTask(private val conversations: List<ChatConversation>) {

    suspend fun run() {
        ChatHelper.getDatabase().saveConversations(conversations)
    }
}
