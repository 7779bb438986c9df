package d1

import ai.braw.aichat.db.TableFaceTranslationGroup

/**
 * Suspends while groupDao deletes the row, so it must be called from a coroutine.
 */
suspend fun ZalvoNiaHistoryViewModel.deleteGroupCoroutine(g: TableFaceTranslationGroup) {
    groupDao.deleteGroup(g)
}
