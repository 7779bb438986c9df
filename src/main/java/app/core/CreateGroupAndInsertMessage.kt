/*
 * Stores a translation message under a conversation group, creating the group first if needed. An
 * existing group gets its chat time set to the elapsed seconds and its item count zeroed, then is
 * updated. Otherwise a new group is built from the message and inserted. The message is inserted
 * last in both cases.
 */
package app.core

import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.db.TableFaceTranslationGroup

/**
 * 创建会话并插入消息
 */
suspend fun ZalvoNiaSpeechListener.createGroupAndInsertMessage(
    conversationMessage: TableFaceTranslationMessage,
) {

    if (viewModel.currentGroup != null) {

        viewModel.currentGroup!!.chatTime = viewModel.elapsedSeconds

        viewModel.currentGroup!!.itemCount = 0

        // 更新会话时间
        viewModel.faceTranslationGroupDao.updateGroup(viewModel.currentGroup!!)
    } else {

        // The 0L id is only provisional; the group takes the message's timestamp and text.
        viewModel.currentGroup = TableFaceTranslationGroup(
            0L,
            viewModel.sessionId,
            conversationMessage.timestamp,
            0,
            conversationMessage.message,
            1,
        )

        // 插入会话
        viewModel.currentGroup?.let {
            val id = viewModel.faceTranslationGroupDao.insertGroup(it)
            // The id returned by the insert is kept on the group, so later updateGroup calls refer
            // to that stored row.
            it.id = id
        }
    }

    viewModel.faceTranslationMessageDao.insertMessage(conversationMessage)
}
