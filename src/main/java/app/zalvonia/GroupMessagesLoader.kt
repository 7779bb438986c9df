/*
 * Reads a group id from the bundle, loads that group's face-translation messages from the DAO, and
 * posts them to the view model's LiveData.
 */
package app.zalvonia

import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailViewModel
import android.os.Bundle

class GroupMessagesLoader(
    private val bundle: Bundle?,
    private val model: ZalvoNiaHistoryDetailViewModel,
) {
    suspend fun loadAndPost() {
        // Nothing happens for a null bundle; a missing key gives 0, which is still queried.
        bundle?.getLong("KEY_GROUP_ID")?.let { groupId ->
            val messages = model.faceTranslationMessageDao.getAllMessageByGroupId(groupId)
            model.messages.postValue(messages)
        }
    }
}
