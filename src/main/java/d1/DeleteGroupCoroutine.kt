/*
 * Removes one translation group through the view model's DAO, and must be called from a coroutine.
 */
package d1

import ai.braw.aichat.db.TableFaceTranslationGroup
import ai.braw.aichat.ui.face_trans.history.ZalvoNiaHistoryViewModel

suspend fun ZalvoNiaHistoryViewModel.deleteGroupCoroutine(g: TableFaceTranslationGroup) {
    faceTranslationGroupDao.deleteGroup(g)
}
