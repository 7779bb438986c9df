package search

import ai.braw.aichat.ui.search.SearchConversationViewModel
import kotlinx.coroutines.withContext

class SearchConversationsStarter(
    @JvmField val conId: Long,
    @JvmField val viewModel: SearchConversationViewModel,
    @JvmField val text: String,
) {
    suspend fun start() {
        // start suspends until the search has run on lp.m0_2.c.
        withContext(lp.m0_2.c) {
            SearchConversationsLoader(conId, viewModel, text).run()
        }
    }
}
