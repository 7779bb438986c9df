/*
 * Builds the view model's translation group only when none exists yet. The group takes the view
 * model's uuid, the first message's timestamp and an item count of one, and its name joins the
 * original and translated text as "original||translation".
 */
package app.brarimex

import ai.braw.aichat.db.TableFaceTranslationGroup
import ai.braw.aichat.db.TableFaceTranslationMessage

internal suspend fun insertTranslationGroupCoroutine(
    speechHandler: ZalvoNiaSpeechHandler,
    newMessage: TableFaceTranslationMessage
) {
    val viewModel = speechHandler.zalvoNiaViewModel

    if (viewModel.translationGroup == null) {
        viewModel.translationGroup = TableFaceTranslationGroup(
            id = 0L,
            groupId = viewModel.uuid,
            timestamp = newMessage.timestamp,
            chatTime = 0,
            groupName = "${newMessage.message}||${newMessage.messageTrans}",
            itemCount = 1
        )
        val insertGroup = viewModel.translationGroup
        if (insertGroup != null) {
            // The id that insertGroup returns is converted to Long and stored on the group, so
            // later code sees the saved row's id.
            insertGroup.id = viewModel.repository.insertGroup(insertGroup).toLong()
        }
    }
}
