package app.search

import ai.braw.libmessagelist.commons.models.ChatConversation

/**
 * Told when a conversation of the search results (RecordAdapter kind 2) is tapped.
 */
fun interface SearchListener {
    fun onConversationClick(conversation: ChatConversation)
}
