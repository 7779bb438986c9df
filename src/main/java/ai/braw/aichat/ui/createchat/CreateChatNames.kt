package ai.braw.aichat.ui.createchat

import ai.braw.common.model.ContactItem
import ai.braw.contacts.ui.SelectContactActivity
import android.content.Intent
import app.callrecord.RecordAdapter
import app.db.ChatDatabaseOperations
import app.info.IContactsModule
import java.util.ServiceLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Call forms the create-chat screen uses.

/**
 * The contact picker for the create-chat screen: SelectContactActivity with the contacts already chosen marked,
 * started for a result (the picked list comes back under "create_chat_target_list").
 */
fun IContactsModule.getSelectContactsIntent(activity: CreateChatActivity): Intent {
    val intent = Intent(activity, SelectContactActivity::class.java)
    intent.putParcelableArrayListExtra(
        "has_select_contact_list",
        ArrayList(activity.mViewModel.selectedContacts.value ?: mutableListOf<ContactItem>())
    )
    intent.putExtra("maxLimitSelectNumber", 0)
    intent.putExtra("isStartedForResult", true)
    intent.putExtra("show_all_number", false)
    return intent
}

/** Shows the contacts matching the search (the contact-search kind of RecordAdapter). */
fun RecordAdapter.setList(list: List<ContactItem?>?) {
    items = list?.filterNotNull() ?: emptyList()
    notifyDataSetChanged()
}

/** The contacts whose name or number matches [text] (the contacts module's search, on the IO dispatcher: it reads Room), as contact items. */
suspend fun ChatDatabaseOperations.searchTextSRecordList(text: String): List<ContactItem> = withContext(Dispatchers.IO) {
    ServiceLoader.load(IContactsModule::class.java).first().searchContacts(text).map {
        ContactItem(
            name = it.nick,
            phone = it.areaCode + it.number,
            contactId = it.id,
            avatarLocalPath = it.avatarLocalPath ?: "",
            avatarColor = it.avatarColor,
            number = it.number,
            areaCode = it.areaCode,
            isLocalContact = it.isLocalContact,
            localContactId = it.localContactId
        )
    }
}
