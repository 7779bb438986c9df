/*
 * Refreshes each contact in the view model's list from the chat user store, looking each one up by
 * phone number. It overwrites name, avatar path and contact id in place, then reassigns the list.
 */
package app.chatsetting.broadcast

import ai.braw.aichat.ui.chatsetting.ChatBroadCastContactViewModel
import kotlinx.coroutines.CoroutineScope

class ContactNameSyncCoroutine(private val viewModel: ChatBroadCastContactViewModel) {
    suspend fun CoroutineScope.sync() {
        val contactList = viewModel.contacts.value
        if (contactList == null) {
            viewModel.contacts.value = viewModel.contacts.value
            return
        }
        for (contact in contactList) {
            val userInfo = viewModel.repository.chatUserDao.getUserByPhoneNumber(contact.phone)
            if (userInfo != null) {
                contact.name = userInfo.displayName
                contact.avatarLocalPath = userInfo.avatar
                contact.contactId = userInfo.contactId
            } else {
                contact.name = ""
                contact.avatarLocalPath = ""
                // Unmatched numbers are cleared, and -1 is the value the settings binder's
                // contactId < 0 check treats as unsaved.
                contact.contactId = -1L
            }
        }
        viewModel.contacts.value = viewModel.contacts.value
    }
}
