package ai.braw.aichat.ui.inbox.model

import ai.braw.libmessagelist.commons.models.ChatConversation
import com.aiphone.secondphonenumber.R

/** A conversation row; its id is the conversation id. */
data class InboxConversationItem(val con: ChatConversation) : InboxBaseItem(R.layout.item_inbox_conversation) {
    override val id: Long
        get() = con.conId
}
