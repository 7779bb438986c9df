/*
 * Writes each contact's name, avatar path and id onto the chat user keyed by its full number.
 * After that, it either emits an empty update event or passes the groups to
 * ChatHelper.updateUserInfo.
 */
package app.chat

import ai.braw.common.model.ContactItem
import app.logging2.Logger2
internal class SyncContactsTask(private val contacts: List<ContactItem>, private val groups: List<GroupSyncInfo>) {

    suspend fun run() {
        for (contactItem in contacts) {
            // The key is the area code followed by the number; for example, "1" and "5550100" give
            // "15550100".
            val number = contactItem.areaCode + contactItem.number
            val contactName = contactItem.getName()
            Logger2.log("AiChat.ChatHelper", "updateContactInfo $number $contactName ${contactItem.avatarLocalPath}")
            // A missing avatar path is stored as an empty string, and contactId is stored as text.
            ChatHelper.getDatabase().chatUserDao.updateUser(number, contactName, contactItem.avatarLocalPath.orEmpty(), contactItem.contactId.toString())
        }
        // With no groups, only an empty pair is emitted on updateFlow.
        if (groups.isEmpty()) {
            ChatEvents.updateFlow.emit(Pair("", ""))
            return
        }
        ChatHelper.updateUserInfo(groups)
    }
}
