/*
 * Logs the user details, then stores them as the current user through the database's initMeUser.
 */
package app.chat

import app.logging2.Logger2
private const val TAG = "AiChat.ChatHelper"

suspend fun updateUserTask(userId: Long, phoneNumber: String, avatar: String) {
    Logger2.info(TAG, "initOrUpdateUser userId=$userId, phoneNumber=$phoneNumber, avatar=$avatar")

    ChatHelper.getDatabase().initMeUser(userId, phoneNumber, avatar)
}
