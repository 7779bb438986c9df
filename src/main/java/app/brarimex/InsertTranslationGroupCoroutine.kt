package app.brarimex

import ai.braw.aichat.db.TableFaceTranslationGroup
import ai.braw.aichat.db.TableFaceTranslationMessage

internal suspend fun insertTranslationGroupCoroutine(
    speechHandler: ZalvoNiaSpeechHandler,
    newMessage: TableFaceTranslationMessage
) {
    val viewModel = speechHandler.viewModel

    // A group is created only when the view model holds none, so later messages keep the first
    // one.
    if (viewModel.translationGroup == null) {
        viewModel.translationGroup = TableFaceTranslationGroup(
            id = 0L,
            androidIduuid = viewModel.uuid,
            timestamp = newMessage.timestamp,
            unreadCount = 0,
            lasMessage = "${newMessage.message}||${newMessage.messageTrans}",
            callType = 1
        )
        val insertGroup = viewModel.translationGroup
        if (insertGroup != null) {
            // The placeholder id 0 is replaced by the value insertGroup returns.
            insertGroup.id = viewModel.repository.insertGroup(insertGroup).toLong()
        }
    }
}
