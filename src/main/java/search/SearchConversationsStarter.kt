/*
 * Runs a conversation search on Dispatchers.IO, suspending the caller until
 * SearchConversationsLoader has finished and posted its results.
 */
package search

import ai.braw.aichat.ui.search.SearchConversationViewModel
import kotlinx.coroutines.withContext

class SearchConversationsStarter(
    @JvmField val conId: Long,
    @JvmField val viewModel: SearchConversationViewModel,
    @JvmField val text: String,
) {
    suspend fun start() {
        // start suspends until the search has run on Dispatchers.IO.
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            SearchConversationsLoader(conId, viewModel, text).run()
        }
    }
}
