/*
 * Re-runs the database's right-user, assistant and chat-bot initializers in that order.
 */
package app.chat

suspend fun clearDatabaseTask() {
    val database = ChatHelper.getDatabase()
    database.initRightUser()
    database.initAssistant()
    database.initChatBot()
}
