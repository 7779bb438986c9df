package d1

import androidx.lifecycle.h0_2

suspend fun ZalvoNiaHistoryViewModel.loadGroupsCoroutine() {
    val groups = groupDao.getAllGroup()
    // Keeps type 1 translations and other groups only when chatTime is nonzero. groups.value must
    // already be an h0_2.
    val groupList =
        groups.filter({
            it.translationType == 1 || it.chatTime != 0L
        })
    (this@loadGroupsCoroutine.groups.value as h0_2).i(groupList)
}
