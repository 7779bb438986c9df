package app.chat2

import ai.braw.aichat.ui.InBoxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reloads inbox items on the IO dispatcher, then reapplies the filter on the caller's context,
 * after loading finishes.
 */
suspend fun conversationListRefresher(viewModel: InBoxViewModel) {
    withContext(Dispatchers.IO) {
        conversationListLoader(viewModel)
    }
    viewModel.filterInboxItems()
}
