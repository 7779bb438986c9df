/*
 * Refreshes each contact in the view model's list from the chat user table, matching by phone
 * number, and then re-publishes the list.
 */
package app.chatsetting.broadcast

import ai.braw.aichat.db.TableUser
import ai.braw.aichat.ui.chatsetting.ChatSettingViewModel

class ContactNameLookupCoroutine(
    private val viewModel: ChatSettingViewModel,
) {

    suspend fun run() {
        // Items are changed in place, so a null list skips the loop but is still set again.
        val contacts = viewModel.contactList.value
        if (contacts != null) {
            for (contact in contacts) {
                val user: TableUser? = viewModel.repository.chatUserDao.getUserByPhoneNumber(contact.phone)
                if (user != null) {
                    contact.name = user.displayName
                    contact.avatarLocalPath = user.avatar
                    contact.contactId = user.contactId
                } else {
                    contact.name = ""
                    contact.avatarLocalPath = ""
                    contact.contactId = -1L
                }
            }
        }
        // Re-set the current list so observers refresh
        viewModel.contactList.value = viewModel.contactList.value
    }
}
