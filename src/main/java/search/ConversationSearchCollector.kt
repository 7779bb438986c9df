/*
 * Receives each search text from a flow and runs the message search for it. The text is stored as
 * the view model's query and logged with the conversation id. It is then passed to
 * SearchConversationsStarter in the view model's scope.
 */
package search

import ai.braw.aichat.ui.search.SearchConversationActivity
import androidx.lifecycle.viewModelScope
import search.SearchConversationsStarter
import kotlinx.coroutines.launch
import app.logging2.Logger2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Search text of the conversation search: stores it and searches the conversation's messages
 * (kind 6 of the shrinker-merged app.aicall.ui.SearchDispatcher, moved here).
 */
class ConversationSearchCollector(
    val target: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each emitted value must be a String, or the cast throws.
        search(value as String)
    }

    fun search(content: String) {
        val self = target
                val host = self as SearchConversationActivity
                val viewModel = host.mViewModel
                // Without the extra, the conversation id is 0.
                val conversationId = host.intent.getLongExtra("conversation_id", 0L)
                viewModel.query = content
                Logger2.log(
                    "AiChat.SearchConversationViewModel",
                    "searchConversationList searchText=$content, conversationId=$conversationId"
                )
                viewModel.viewModelScope.launch { SearchConversationsStarter(conversationId, viewModel, content).start() }
    }
}
