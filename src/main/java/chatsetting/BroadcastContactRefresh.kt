package chatsetting

import ai.braw.aichat.ui.chatsetting.ChatBroadCastContactViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Re-reads the broadcast members' names and avatars from the chat users table after a contact changed
 * (BroadcastContactUpdateCollector), as RefreshContacts does for the chat screen: a member no longer stored keeps
 * its number only (name and avatar cleared, contactId -1). The refreshed list is posted to contacts.
 */
class BroadcastContactRefresh(private val viewModel: ChatBroadCastContactViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val contacts = viewModel.contacts.value ?: return
        contacts.forEach { contact ->
            val user = viewModel.repository.chatUserDao.getUserByPhoneNumber(contact.phone)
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
        viewModel.contacts.postValue(contacts)
    }
}
