package app.chatsetting.broadcast

import ai.braw.aichat.ui.chatsetting.ChatSettingActivity
import ai.braw.common.model.ContactItem
import android.content.Intent
import android.net.Uri
import app.info.IContactsModule
import unnamed.load

/**
 * Opens a broadcast member for editing: the system contacts editor for a local contact, the
 * contacts module otherwise, or the add flow when it has no contact id
 * (kind 6 of the shrinker-merged app.callbacks2.ActionLambda, moved here).
 */
class EditContactAction(val target: Any?, val value: Any?) : () -> Any? {
    override fun invoke(): Any? {
                val item = target as ContactItem
                val activity = value as ChatSettingActivity
                // A negative contactId opens the add flow. Otherwise a local contact opens the
                // system contacts editor and the rest go through the contacts module.
                if (item.contactId >= 0L) {
                    if (item.isLocalContact) {
                        try {
                            val intent = Intent(
                                Intent.ACTION_EDIT,
                                Uri.parse("content://com.android.contacts/contacts/" + item.localContactId)
                            )
                            activity.startActivity(intent)
                            // The flags are set only after startActivity returned. If it throws,
                            // the stack trace is printed and the flags are not set.
                            activity.needsRefresh = true
                            activity.pendingContact = item
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val contactsModule = load(IContactsModule::class.java)
                        contactsModule.openEditContact(activity, item.contactId, item.phone, item.name)
                    }
                } else {
                    val contactsModule = load(IContactsModule::class.java)
                    contactsModule.openAddContact(activity, item.phone, item.name)
                }
        return Unit
    }
}
