package app.chat2

import ai.braw.aichat.ui.InBoxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes the inverted pin flag on the IO dispatcher, then reloads inbox items. So pinned is the
 * current state, not the target.
 */
suspend fun pinStatusSaveTask(
    viewModel: InBoxViewModel,
    pinnedConversationId: Long,
    pinned: Boolean
) {
    withContext(Dispatchers.IO) {
        pinStatusUpdater(viewModel, pinnedConversationId, pinned)
    }
    viewModel.loadAllInboxItems()
}
