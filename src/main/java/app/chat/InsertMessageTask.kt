/*
 * Stores one chat message through the chat message DAO when run.
 */
package app.chat

import ai.braw.aichat.db.TableChatMessage

class InsertMessageTask(private val message: TableChatMessage) {

    suspend fun run() {
        ChatHelper.getDatabase().chatMessageDao.insertMessage(message)
    }
}
