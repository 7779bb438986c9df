/*
 * Saves one translation message, creating or updating the current group first. The first message
 * inserts a new group built from the session id and the message's timestamp and text, and stores
 * that group on the view model. Each later message resets chatTime to 0 and copies messageCount
 * into itemCount before the message row is inserted.
 */
package app.renrizo

import ai.braw.aichat.db.TableFaceTranslationGroup
import ai.braw.aichat.db.TableFaceTranslationMessage
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaLocalViewModel
import kotlinx.coroutines.CoroutineScope

class ZalvoNiaMessageSaver(
    private val message: TableFaceTranslationMessage,
    private val viewModel: ZalvoNiaLocalViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The view model launches the save as a coroutine body; the last argument is unused. */
    constructor(message: TableFaceTranslationMessage, viewModel: ZalvoNiaLocalViewModel, continuation: Any?) : this(message, viewModel)

    override suspend fun invoke(p1: CoroutineScope) = save()

    suspend fun save() {
        val current = viewModel.currentGroup
        if (current != null) {
            current.chatTime = 0
            current.itemCount = viewModel.messageCount
            viewModel.faceTranslationGroupDao.updateGroup(current)
        } else {
            val group = TableFaceTranslationGroup(
                0, viewModel.sessionId, message.timestamp, 0, message.message, 1
            )
            // The group is stored before the insert returns, so its id stays 0 until the insert
            // finishes.
            viewModel.currentGroup = group
            group.id = viewModel.faceTranslationGroupDao.insertGroup(group)
        }
        viewModel.faceTranslationMessageDao.insertMessage(message)
    }
}
