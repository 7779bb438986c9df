package search

import ai.braw.aichat.ui.chat.ChatActivity
import ai.braw.aichat.ui.search.SearchConversationActivity
import ai.braw.libmessagelist.commons.models.ChatConversation
import app.search.SearchListener

/**
 * A tapped search result opens its conversation at its latest message; the search page is
 * finished so back does not return to it.
 */
class SearchResultListener(private val activity: SearchConversationActivity) : SearchListener {
    override fun onConversationClick(conversation: ChatConversation) {
        val messageId = conversation.lastMessages.getOrNull(0)?.msgId
        ChatActivity.start(activity, conversation.conId, messageId)
        activity.finish()
    }
}
