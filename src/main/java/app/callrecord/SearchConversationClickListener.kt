package app.callrecord

import ai.braw.libmessagelist.commons.models.ChatConversation
import android.view.View
import app.search.SearchListener

/**
 * A conversation row of the search results (RecordAdapter kind 2): hands the conversation to the
 * adapter's SearchListener, which opens it.
 * Un-merged from app.subscribe.ClickDispatcher (kind 22, bindRecordItemClick); target and payload as
 * it passed them. The host is the listener the kind-2 constructor keeps in secondary.
 */
class SearchConversationClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val adapter = target as RecordAdapter
        val conversation = payload as ChatConversation
        (adapter.secondary as SearchListener).onConversationClick(conversation)
    }
}
