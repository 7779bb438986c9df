/*
 * Declares the contacts module's entry points. Activity-based calls open the add, edit and info
 * screens, and lookups by number or keyword return the shared ContactCommonInfo or ContactItem
 * models. The two sync methods feed in local or server contact data.
 */
package app.info

import ai.braw.common.model.ContactCommonInfo
import ai.braw.common.model.ContactInfoBean
import ai.braw.common.model.ContactItem
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * The contacts module, loaded with ServiceLoader (also named ContactsModule by callers); implemented by unnamed.ContactManager.
 */
interface IContactsModule {
    fun openAddContact(activity: Activity, number: String, name: String)
    fun openEditContact(activity: Activity, contactId: Long, number: String, name: String)
    /**
     * The result is nullable, so a number may match no contact.
     */
    fun findContactByNumber(number: String): ContactCommonInfo?
    fun getCachedContacts(): List<ContactCommonInfo>
    /**
     * resultLauncher is nullable here and in startSelectContactWithAdd, while startChooseSender
     * requires a launcher.
     */
    fun startSelectContact(
        context: Context,
        hasSelect: List<ContactItem>,
        maxLimit: Int,
        resultLauncher: ActivityResultLauncher<Intent>?
    )
    /**
     * contactId may be null, but phoneNumber never is.
     */
    fun openContactInfo(
        context: Activity,
        contactId: Long?,
        phoneNumber: String,
        sourceType: Int
    )
    fun startSelectContactWithAdd(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>?
    )
    fun startChooseSender(
        context: Context,
        fromNumber: String,
        startForResult: ActivityResultLauncher<Intent>
    )
    fun findContactItem(phoneNumber: String, contactId: String?): ContactItem?
    fun searchContacts(keyword: String): List<ContactCommonInfo>
    fun syncLocalContacts()
    fun syncServerContacts(serverDataList: List<ContactInfoBean>)
    fun deleteContactById(context: Context, contactId: Long)
}

