package app.chat2

import ai.braw.aichat.ui.InBoxViewModel

// Toggles the pinned flag and stamps the change time.
suspend fun pinStatusUpdater(
    viewModel: InBoxViewModel,
    pinnedConversationId: Long,
    pinned: Boolean
) {
    // This stores the inverse of pinned, so pass the current state, not the wanted one.
    viewModel.repository.dao.chatConversationDao.updatePinnedStatus(
        pinnedConversationId,
        !pinned,
        System.currentTimeMillis()
    )
}
