/*
 * Inserts one chat message row through the database's chatMessageDao.
 */
package app.chat

import ai.braw.aichat.db.TableChatMessage

suspend fun insertChatMessage(message: TableChatMessage) {
    ChatHelper.getDatabase().chatMessageDao.insertMessage(message)
}
