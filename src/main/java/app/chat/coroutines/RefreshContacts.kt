package app.chat.coroutines

import ai.braw.aichat.ui.chat.ChatViewModel

/**
 * Refresh local contact info
 *
 * Re-queries user/contact info from local database and reloads the current conversation.
 * Only updates name, avatarLocalPath and contactId fields of the target contacts.
 */
suspend fun RefreshContacts(viewModel: ChatViewModel) {
    val d = viewModel
    d.targetContacts?.forEach { contact ->
        val user = d.useCase.chatUserDao.getUserByPhoneNumber(contact.phone)
        // A contact missing from the local database has its name and avatar cleared and its
        // contactId set to -1.
        if (user != null) {
            contact.name = user.displayName
            contact.avatarLocalPath = user.avatar
            contact.contactId = user.contactId
        } else {
            contact.name = ""
            contact.avatarLocalPath = ""
            contact.contactId = -1
        }
    }

    // With no loaded conversation there is nothing to reload.
    val conversation = d.conversation ?: return
    val dbConversation = d.useCase.chatConversationDao.getConversationById(conversation.conId)?.let { d.useCase.toChatConversation(it) }
    // The current conversation is replaced only when the database still has it. postValue allows a
    // call from any thread.
    dbConversation?.let {
        d.conversation = it
        d.messagesState.postValue(it.getConDisplayName())
        d.chatState.postValue(true)
    }
}
