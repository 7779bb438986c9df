/*
 * Removes duplicate blocked-text-SMS notices from every stored conversation, but only for users
 * with an effective subscription who are not on a free trial. The settings load finishes first.
 * Then each conversation's fetched messages are filtered, ordered, and deleted by id except for
 * one.
 */
package app.chat

import ai.braw.common.base.app.BaseApplication
import ai.braw.libmessagelist.commons.models.MessageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CleanupBlockedSmsTask {

    suspend fun run() {
        // Runs the settings load on the IO dispatcher and waits for it to finish before the
        // subscription check below.
        withContext(Dispatchers.IO) {
            LoadSettingsTask().run()
        }
        val userInfo = BaseApplication.instance.user
        // Returns without touching the database unless the subscription is effective and not a
        // free trial.
        if (!userInfo.hasEffectiveSubscribe() || userInfo.isFreeTrial()) {
            return
        }
        val conversations = ChatHelper.getDatabase().chatConversationDao.getAllConversations()
        for (conversation in conversations) {
            // Keep only the first blocked-SMS notice of each conversation, delete the rest
            val list = ChatHelper.getDatabase().getMessages(conversation.conversationId, 100, 0, false).filter {
                it.msgType == MessageType.RECEIVE_CHAT_BLOCKED_TEXT_SMS
            }.sortedWith(MessageTimeComparator()).drop(1)
            // Skips the DAO call when there is nothing to delete.
            if (list.isNotEmpty()) {
                ChatHelper.getDatabase().chatMessageDao.deleteMessagesByIds(list.map { it.msgId })
            }
        }
    }
}
