/*
 * Runs one search through the view model's repository and posts the collected results to the view
 * model. A nonzero conId searches messages inside that conversation, and zero searches
 * conversations. Each result is logged on the way.
 */
package search

import ai.braw.aichat.ui.search.SearchConversationViewModel
import ai.braw.libmessagelist.commons.models.ChatConversation
import app.logging2.Logger2
class SearchConversationsLoader(
    @JvmField val conId: Long,
    @JvmField val viewModel: SearchConversationViewModel,
    @JvmField val text: String,
                                ) {
    suspend fun run() {
        val conversationList: MutableList<ChatConversation> = mutableListOf()
        val list =
            if (conId != 0L) viewModel.repository.searchMessages(conId, text)
            else viewModel.repository.searchConversations(text)
        // log prefix depends on whether messages of one conversation or conversations were searched
        val sel = if (conId != 0L) "searchMessageList" else "searchConversationList"

        for (conversation in list) {
            Logger2.log("AiChat.SearchConversationViewModel", sel + " result conId=" + conversation.conId)

            // firstOrNull keeps logging from throwing when a result has no users or no last
            // messages.
            val conversationUser = conversation.users.firstOrNull()
            val lastMessage = conversation.lastMessages.firstOrNull()
            Logger2.logDetail("AiChat.SearchConversationViewModel", sel + " result user=" + conversationUser +
                    " lastMessages msgContent=" + lastMessage?.msgContent)

            conversationList.add(conversation)
        }
        val mResults = viewModel.results
        // An empty search still posts an empty list, replacing earlier results; when started
        // through SearchConversationsStarter this runs on an IO thread.
        mResults.postValue(conversationList)
    }
}
