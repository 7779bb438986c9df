package d1

import ai.braw.aichat.ui.face_trans.history.ZalvoNiaHistoryViewModel

suspend fun ZalvoNiaHistoryViewModel.loadGroupsCoroutine() {
    val groups = faceTranslationGroupDao.getAllGroup()
    // Keeps type 1 translations and other groups only when chatTime is nonzero.
    val groupList =
        groups.filter({
            it.translationType == 1 || it.chatTime != 0
        })
    this@loadGroupsCoroutine.groups.postValue(groupList)
}
