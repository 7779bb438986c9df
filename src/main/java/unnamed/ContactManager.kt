/*
 * Implements the contacts module: it opens the contact screens with intents, looks contacts up and
 * searches them in the list that ContactHelper supplies, and reconciles the app's contact table
 * with device contacts and with contact lists from the server. Both sync methods read rows from
 * ContactsDatabase, work out which rows to insert, update or delete, and call encode() on each row
 * before writing it; rows read by id are passed through decode() first. Each sync then hands the
 * ContactItems it built, and a list of phone numbers, to the first IAiChat that ServiceLoader
 * finds. Both sync methods run the database calls directly on the calling thread. Only
 * deleteContactById moves its work onto Dispatchers.IO.
 */
package unnamed

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ContactCommonInfo
import ai.braw.common.model.ContactInfoBean
import ai.braw.common.model.ContactItem
import ai.braw.contacts.db.ContactsDatabase
import ai.braw.contacts.db.TableAppContact
import ai.braw.contacts.model.Contact
import ai.braw.contacts.ui.AIAddContactActivity
import ai.braw.contacts.ui.SelectContactActivity
import androidx.activity.result.ActivityResultLauncher
import ai.braw.contacts.ui.AiContactInfoActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import contactcodec.decode
import contactcodec.encode
import app.contacts2.ContactHelper
import app.contacts2.ContactRefreshTask
import app.contacts2.LocalContacts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.info.IAiChat
import app.info.IContactsModule
import app.util.AvatarUtils
import app.logging2.Logger2
import app.util.PhoneNumberFormatType
import app.util.PhoneNumberUtils2
import java.util.ServiceLoader

class ContactManager : IContactsModule {

    /**
     * The add screen gets the number and the name prefilled through the extras "number" and
     * "name".
     */
    override fun openAddContact(activity: Activity, number: String, name: String) {
        activity.startActivity(Intent(activity, AIAddContactActivity::class.java).putExtra("number", number).putExtra("name", name))
    }

    /**
     * Edit mode reuses the add screen. Only the row id, isEditMode=true and the number go into the
     * intent.
     */
    override fun openEditContact(activity: Activity, contactId: Long, number: String, name: String) {
        activity.startActivity(Intent(activity, AIAddContactActivity::class.java).putExtra("id", contactId).putExtra("isEditMode", true).putExtra("number", number))
    }

    /**
     * The map is rebuilt from every raw number of every contact on each call, so the cost grows
     * with the total count of numbers. If two contacts share a number, the contact later in the
     * list overwrites the earlier one under that key.
     */
    override fun findContactByNumber(number: String): ContactCommonInfo? {
        val contactInfoList = getCachedContacts()
        val contactMap: MutableMap<String?, ContactCommonInfo?> = HashMap()
        for (contact in contactInfoList) {
            if (contact.rawNumberList.isNotEmpty()) {
                for (phoneNumber in contact.rawNumberList) {
                    // Each key is the number formatted in national form for the current region and
                    // then cut down to digits. Two spellings that format to the same national
                    // number therefore share one key.
                    contactMap[PhoneNumberUtils2.digitsOnly(
                        PhoneNumberUtils2.formatWithCache(
                            phoneNumber, PhoneNumberUtils2.regionCode,
                            PhoneNumberFormatType.NUMBER_FORMAT_TYPE_NATIONAL
                        )
                    )] =
                        contact
                }
            }
        }

        // The input number is normalized exactly like the map keys, or the lookup would never
        // match.
        val formattedInputNumber = PhoneNumberUtils2.digitsOnly(
            PhoneNumberUtils2.formatWithCache(
                number, PhoneNumberUtils2.regionCode,
                PhoneNumberFormatType.NUMBER_FORMAT_TYPE_NATIONAL
            )
        )

        // Returns null when no stored number normalizes to the same digits as the input.
        return if (contactMap.containsKey(formattedInputNumber)) contactMap[formattedInputNumber] else null
    }


    /**
     * Calls ContactHelper.syncContacts on every call and does not store the result in
     * ContactHelper.cachedContacts, unlike searchContacts.
     */
    override fun getCachedContacts(): List<ContactCommonInfo> {
        return ContactHelper.syncContacts()
    }

    override fun startSelectContact(
        context: Context,
        hasSelect: List<ContactItem>,
        maxLimit: Int,
        resultLauncher: ActivityResultLauncher<Intent>?
    ) {
        val intent = Intent(context, SelectContactActivity::class.java)
        // The already-selected items are copied into an ArrayList because the parcelable-list
        // extra needs that type. This lets the picker show them as selected.
        intent.putParcelableArrayListExtra(
            "has_select_contact_list",
            ArrayList(hasSelect)
        )
        intent.putExtra("maxLimitSelectNumber", maxLimit)
        // Tells the picker whether a caller is waiting for a result. When there is no launcher,
        // the screen is started plainly and no result comes back.
        intent.putExtra("isStartedForResult", resultLauncher != null)
        intent.putExtra(
            "show_all_number",
            false
        )
        if (resultLauncher != null) {
            resultLauncher.launch(intent)
        } else {
            context.startActivity(intent)
        }
    }

    override fun openContactInfo(
        context: Activity,
        contactId: Long?,
        phoneNumber: String,
        sourceType: Int
    ) {
        // A null contactId becomes -1L, the same value that deleteContactById treats as no
        // contact.
        context.startActivity(Intent(context, AiContactInfoActivity::class.java).putExtra("id", contactId ?: -1L).putExtra("phoneNumber", phoneNumber))
    }

    override fun startSelectContactWithAdd(
        context: Context,
        resultLauncher: ActivityResultLauncher<Intent>?
    ) {
        val intent = Intent(context, SelectContactActivity::class.java)
        intent.putExtra("isStartedForResult", resultLauncher != null)
        intent.putExtra("supportAddContact", true)
        // The picker is opened with add-contact support on and a selection limit of 0.
        intent.putExtra("maxLimitSelectNumber", 0)
        intent.putExtra(
            "show_all_number",
            false
        )
        if (resultLauncher != null) {
            resultLauncher.launch(intent)
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Always launched for a result, with a limit of one selection, all numbers shown, and the
     * current sender passed as "from_number".
     */
    override fun startChooseSender(
        context: Context,
        fromNumber: String,
        startForResult: ActivityResultLauncher<Intent>
    ) {
        val intent = Intent(context, SelectContactActivity::class.java)
        intent.putExtra("from_number", fromNumber)
        intent.putExtra("supportAddContact", false)
        intent.putExtra("maxLimitSelectNumber", 1)
        intent.putExtra("isStartedForResult", true)
        intent.putExtra(
            "show_all_number",
            true
        )
        startForResult.launch(intent)
    }

    /**
     * Tries the database row for contactId first, then falls back to a lookup by phone. It returns
     * the first item that ContactHelper.buildContactItems builds for that contact and phone, or
     * null when neither lookup finds a contact.
     */
    override fun findContactItem(phoneNumber: String, contactId: String?): ContactItem? {
        var tableAppContact: TableAppContact? = null
        if (!TextUtils.isEmpty(contactId)) {
            // A non-empty contactId that is not numeric makes toLong() throw
            // NumberFormatException, and this method does not catch it.
            tableAppContact = ContactsDatabase.getContactsDatabase(BaseApplication.getInstance())
                .appContactDao()
                .getContactById(if (contactId != null) contactId!!.toLong() else 0)
            if (tableAppContact != null) {
                // Rows read from the DAO are decoded before use, the same as in the sync methods.
                tableAppContact = tableAppContact.decode()
            }
        }
        // The phone lookup runs only when the id was empty or no row was found, so an id hit
        // always wins over the phone number.
        if (tableAppContact == null && !TextUtils.isEmpty(phoneNumber)) {
            tableAppContact = LocalContacts.findContactByPhone(phoneNumber)
        }
        if (tableAppContact != null) {
            return ContactHelper.buildContactItems(tableAppContact, phoneNumber)
                .firstOrNull()
        }
        return null


    }

    /**
     * Case-insensitive substring search over nicknames and raw numbers. An empty keyword returns
     * an empty list. If an exception is thrown, the matches gathered so far are returned.
     */
    override fun searchContacts(keyword: String): List<ContactCommonInfo> {
        val data: MutableList<ContactCommonInfo> = ArrayList()
        val kw = keyword

        try {
            // The cache is filled only when it is null or empty. Device changes made after that
            // are not seen here until the cache is replaced.
            if (ContactHelper.cachedContacts.isNullOrEmpty()) {
                ContactHelper.cachedContacts = ContactHelper.syncContacts()
            }


            if (!TextUtils.isEmpty(keyword)) {
                val tempKw = kw.lowercase()


                val contacts = ContactHelper.cachedContacts

                if (contacts != null) {
                    for (i in contacts.indices) {
                        val item = contacts[i]
                        val matchName = item.nick.lowercase().contains(tempKw)
                        val matchNumbers: MutableList<String> = java.util.ArrayList()

                        for (j in item.rawNumberList.indices) {
                            val ph = item.rawNumberList[j]
                            val phone = ph.lowercase()
                            if (phone.contains(tempKw)) {
                                matchNumbers.add(ph)
                            }
                        }

                        // A name match emits one copy of the contact for each of its numbers.
                        // Otherwise only the numbers that matched are emitted. Example: "Anna"
                        // with numbers A and B gives two results for keyword "an", and one result,
                        // B, for a keyword found only in B.
                        if (matchName) {
                            for (k in item.rawNumberList.indices) {
                                val phone = item.rawNumberList[k].toString()
                                // Each result is a copy with matchRawNumber set, so one contact
                                // can appear several times with different numbers.
                                data.add(item.copy(matchRawNumber = phone))
                            }
                        } else {
                            for (k in matchNumbers.indices) {
                                val phone = matchNumbers[k]
                                data.add(item.copy(matchRawNumber = phone))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }


    /**
     * Does nothing without contacts permission. If the table has no local contact yet, every
     * device contact is imported. Otherwise the device list is compared with the stored local rows
     * by device contact id.
     */
    override fun syncLocalContacts() {
        try {
            if (ContactHelper.hasContactsPermission()) {
                val contactsDatabase = ContactsDatabase.getContactsDatabase(
                    BaseApplication.getInstance()
                )
                val mFirstLocalContacts: TableAppContact? =
                    contactsDatabase.appContactDao().getFirstLocalContacts()

                if (mFirstLocalContacts == null) {
                    val listAllContactInPhone =
                        ContactHelper.loadDeviceContacts(BaseApplication.getInstance())
                    val needInsertToDBList: MutableList<TableAppContact> = ArrayList()
                    for (contact in listAllContactInPhone) {
                        // New rows store the device id as localContactId, strip spaces from the
                        // number string, leave lastName empty and get a random avatar color.
                        needInsertToDBList.add(
                            TableAppContact(
                                avatarUrl = contact.photoPath,
                                firstName = contact.name,
                                lastName = "",
                                numbers = contact.phoneNumber.replace(" ", ""),
                                isFavorited = false,
                                isLocalContact = true,
                                localContactId = contact.id,
                                avatarColor = AvatarUtils.randomAvatarColor()
                            )
                        )
                    }

                    val contactList: MutableList<TableAppContact> = ArrayList()
                    for (c in needInsertToDBList) {
                        // The encoded copies are inserted, while the unencoded rows are used below
                        // to build the items for IAiChat.
                        contactList.add(c.encode())
                    }
                    ContactsDatabase.getContactsDatabase(BaseApplication.getInstance())
                        .appContactDao().insertContacts(contactList)

                    val data: MutableList<ContactItem> = ArrayList()
                    for (s in needInsertToDBList) {
                        data.addAll(ContactHelper.buildContactItems(s, null))
                    }
                    // first() throws NoSuchElementException if no IAiChat provider is registered.
                    // The outer catch then logs it, after the insert has already happened.
                    ServiceLoader.load(IAiChat::class.java).first()
                        .updateContactInfo(data, listOf())
                } else {
                    // Diff path: the stored local rows are compared against the device contacts,
                    // and the differences are collected into the delete, insert and update lists.
                    val listAllContactInDatabase = LocalContacts.getLocalContactItems()
                        .toMutableList()
                    val listAllContactInPhone =
                        ContactHelper.loadDeviceContacts(BaseApplication.getInstance())
                    val needInsertToDBList: MutableList<Contact> = ArrayList()
                    val needUpdateLocalContact: MutableList<Contact> = ArrayList()
                    val needDeleteLocalContact: MutableList<TableAppContact> = ArrayList()
                    val toUploadServerList: MutableList<TableAppContact> = ArrayList()
                    val currentLocalContactsIDs: MutableList<Long?> = ArrayList()
                    for (item in listAllContactInPhone) {
                        currentLocalContactsIDs.add(item.id)
                    }
                    val contactsNotInPhone: MutableList<TableAppContact> = ArrayList()
                    for (s in listAllContactInDatabase) {
                        // A null localContactId is compared as 0L, so such a row counts as present
                        // only if a device contact has id 0.
                        if (!currentLocalContactsIDs.contains(s.localContactId ?: 0L)) {
                            contactsNotInPhone.add(s)
                        }
                    }
                    val localContactInDBNeedDelete: MutableList<TableAppContact> =
                        ArrayList()
                    for (s in contactsNotInPhone) {
                        // Only rows flagged isLocalContact are deleted. Unflagged rows with no
                        // matching device id are kept.
                        if (s.isLocalContact) {
                            localContactInDBNeedDelete.add(s)
                        }
                    }

                    needDeleteLocalContact.addAll(localContactInDBNeedDelete)
                    val needRemove: MutableList<TableAppContact> = ArrayList()
                    // Every stored row that shares a localContactId with a row being deleted is
                    // taken out of the working list. Those rows are then neither matched for
                    // updates nor counted as already present.
                    for (localInDB in listAllContactInDatabase) {
                        if (!needDeleteLocalContact.isEmpty()) {
                            for (needDeleteContact in needDeleteLocalContact) {
                                if (needDeleteContact.localContactId == localInDB.localContactId) {
                                    needRemove.add(localInDB)
                                    break
                                }
                            }
                        }
                    }

                    listAllContactInDatabase.removeAll(needRemove)

                    val inDbIDs: MutableList<Long?> = ArrayList()
                    for (c in listAllContactInDatabase) {
                        inDbIDs.add(c.localContactId)
                    }
                    val initList: MutableList<Contact> = ArrayList()
                    // Device contacts whose id is not among the remaining stored rows become
                    // inserts.
                    for (c in listAllContactInPhone) {
                        if (!inDbIDs.contains(c.id)) {
                            initList.add(c)
                        }
                    }
                    needInsertToDBList.addAll(initList)
                    val needUpdateList: MutableList<Contact> = ArrayList()
                    for (contact in listAllContactInPhone) {
                        var currentInfo: TableAppContact? = null
                        for (d in listAllContactInDatabase) {
                            if (d.localContactId == contact.id) {
                                currentInfo = d
                                break
                            }
                        }
                        if (currentInfo != null) {
                            // if data has changes.
                            if (currentInfo.numbers != contact.phoneNumber ||
                                currentInfo.fullName.trim() != contact.name.trim()
                                || currentInfo.avatarUrl != contact.photoPath
                            ) {
                                needUpdateList.add(contact)
                            }
                        }
                    }
                    needUpdateLocalContact.addAll(needUpdateList)



                    Logger2.log(
                        "syncLocalContactToDB",
                        "needDeleteLocalContact = " + needDeleteLocalContact + "\nneedInsertToDBList = " + needInsertToDBList + "\nneedUpdateLocalContact = " + needUpdateLocalContact
                    )


                    val needAddContact: MutableList<String> = ArrayList()
                    val dataInfoCommon: MutableList<ContactItem> = ArrayList()
                    // Each deleted row is encoded and then deleted. Its '#'-separated numbers,
                    // skipping empty pieces, are collected for IAiChat. Example: "111#222#" yields
                    // "111" and "222".
                    for (item in needDeleteLocalContact) {
                        val contact = item.encode()
                        ContactsDatabase.getContactsDatabase(BaseApplication.getInstance())
                            .appContactDao()
                            .deleteContact(contact)
                        val itemNumbers = item.numbers
                        if (itemNumbers != null) {
                            val numbers = itemNumbers.split("#")
                            for (phone in numbers) {
                                if (phone.isEmpty()) {
                                    continue
                                }
                                needAddContact.add(phone)
                            }
                        }
                    }

                    for (c in needInsertToDBList) {
                        // Inserted rows are built the same way as on the first-import path.
                        val contact = TableAppContact(
                            avatarUrl = c.photoPath,
                            firstName = c.name,
                            lastName = "",
                            numbers = c.phoneNumber.replace(" ", ""),
                            isFavorited = false,
                            isLocalContact = true,
                            localContactId = c.id,
                            avatarColor = AvatarUtils.randomAvatarColor()
                        )
                        toUploadServerList.add(contact)
                    }


                    // The insert is skipped when there is nothing new. Items for the new rows are
                    // built from the unencoded objects.
                    if (!toUploadServerList.isEmpty()) {
                        val contactList: MutableList<TableAppContact> = ArrayList()
                        for (c in toUploadServerList) {
                            contactList.add(c.encode())
                        }
                        ContactsDatabase.getContactsDatabase(BaseApplication.getInstance())
                            .appContactDao().insertContacts(contactList)
                        for (s in toUploadServerList) {
                            dataInfoCommon.addAll(ContactHelper.buildContactItems(s, null))
                        }
                    }

                    for (c in needUpdateLocalContact) {
                        // Each update re-reads the row by device id and decodes it, and skips the
                        // contact if the row is gone. It overwrites the name, the numbers and the
                        // avatar, then writes the row back encoded.
                        var contactInDB: TableAppContact? = null
                        val tableAppContact =
                            ContactsDatabase.getContactsDatabase(BaseApplication.getInstance())
                                .appContactDao()
                                .getContactByLocalContactID(c.id)
                        if (tableAppContact != null) {
                            contactInDB = tableAppContact.decode()
                        }

                        if (contactInDB == null) {
                            continue
                        }
                        val oldNumber = contactInDB.numbers
                        contactInDB.firstName = c.name
                        contactInDB.numbers =
                            c.phoneNumber.replace(" ", "")
                        contactInDB.avatarUrl = c.photoPath
                        ContactsDatabase.getContactsDatabase(BaseApplication.getInstance())
                            .appContactDao().updateContact(contactInDB.encode())

                        // The previous number string is passed along so that buildContactChanges
                        // can return both the items to report and numbers to add to
                        // needAddContact.
                        val r = ContactHelper.buildContactChanges(contactInDB, oldNumber)
                        dataInfoCommon.addAll(r.first)
                        needAddContact.addAll(r.second)
                    }



                    val newDataContact2Sync: MutableList<String> =
                        ArrayList()
                    // Collects each number in needAddContact that also appears as the phone of a
                    // built item. The collection is skipped when no items were built.
                    for (s2 in needAddContact) {
                        if (dataInfoCommon.isEmpty()) {
                            continue
                        }
                        for (item in dataInfoCommon) {
                            if (item.phone == s2) {
                                newDataContact2Sync.add(s2)
                                break
                            }
                        }
                    }
                    // IAiChat receives the items for inserted and updated contacts, plus the
                    // numbers from deletions and updates.
                    ServiceLoader.load(IAiChat::class.java)
                        .first()
                        .updateContactInfo(dataInfoCommon, needAddContact)
                }
            }
        } catch (e: Exception) {
            // Any failure, including a missing IAiChat provider, is printed and logged. Database
            // writes already made are kept.
            e.printStackTrace()
            Logger2.logError(e)
        }
    }

    /**
     * Merges a server contact list into the table. Rows that changed are rebuilt and rows not yet
     * stored are created, then everything is written in one encoded insert and reported to
     * IAiChat.
     */
    override fun syncServerContacts(serverDataList: List<ContactInfoBean>) {
        Logger2.log(
            "syncServerContact", "start sync server contact data. " +
                    "serverDataList size=" + serverDataList.size
        )

        try {
            val listAllContactInDatabase: MutableList<TableAppContact> = ArrayList()
            for (contact in ContactsDatabase.getContactsDatabase(BaseApplication.getInstance())
                .appContactDao().getAllContacts()) {
                // Every stored row is decoded, so the field comparisons below use plain values.
                listAllContactInDatabase.add(contact.decode())
            }



            var needAddServerContactList: MutableList<TableAppContact> = ArrayList()

            val haveDataContactInDb = listAllContactInDatabase
            val haveDataMap: MutableMap<Long, TableAppContact> = HashMap()
            for (contact in haveDataContactInDb) {
                // Only non-local rows that have a serverContactId are indexed, keyed by that id.
                // Local rows can never be matched by a server entry.
                if (!contact.isLocalContact && contact.serverContactId != null) {
                    Logger2.log(
                        "syncServerContact",
                        "app de contact in DB -> $contact"
                    )
                    haveDataMap[contact.serverContactId!!] = contact
                }
            }

            val newDataContact2Sync: MutableList<String> = ArrayList()
            val dataInfoCommon: MutableList<ContactItem> = ArrayList()

            for (contactInfo in serverDataList) {
                Logger2.log(
                    "syncServerContact",
                    "contact in server -> $contactInfo"
                )
                if (haveDataMap.containsKey(
                        if (contactInfo.id != null) contactInfo.id!!.toLong() else 0
                    )
                ) {
                    // Skips the entry if the lookup returns no row.
                    val contactInDB = haveDataMap[contactInfo.id] ?: continue
                    // The entry is skipped when first name, last name, numbers, favorite flag (1
                    // or 0) and avatar all match, with null treated as "" or 0, and the row is
                    // already marked as uploaded. Example: apFvfl null on a non-favorite row
                    // compares 0 == 0.
                    if (contactInfo.apFn ?: "" == contactInDB.firstName && contactInfo.apLn ?: "" == contactInDB.lastName
                        && contactInfo.apPh ?: "" == contactInDB.numbers && (contactInfo.apFvfl ?: 0) == (if (contactInDB.isFavorited) 1 else 0)
                        && (contactInfo.apAvt ?: "") == (contactInDB.avatarUrl ?: "") && contactInDB.isUploadServerSuccess == true
                    ) {
                        continue
                    }
                    val oldNumber = contactInDB.numbers
                    // The rebuilt row reuses the existing row id and serverContactId, marks itself
                    // uploaded and non-local, and draws a new random avatar color on every update.
                    val needUpdateServerContact = TableAppContact(
                        id = contactInDB.id,
                        avatarUrl = contactInfo.apAvt,
                        firstName = contactInfo.apFn ?: "",
                        lastName = contactInfo.apLn ?: "",
                        numbers = contactInfo.apPh ?: "",
                        isFavorited = contactInfo.apFvfl == 1,
                        isLocalContact = false,
                        localContactId = null,
                        serverContactId = contactInDB.serverContactId,
                        isUploadServerSuccess = true,
                        avatarColor = AvatarUtils.randomAvatarColor()
                    )

                    needAddServerContactList.add(needUpdateServerContact)
                    val r = ContactHelper.buildContactChanges(needUpdateServerContact, oldNumber)
                    dataInfoCommon.addAll(r.first)
                    newDataContact2Sync.addAll(r.second)
                } else {
                    // A server entry with no stored row is created without a row id. Its
                    // serverContactId is the server id, or 0 when that id is null.
                    val newServerContact = TableAppContact(
                        avatarUrl = contactInfo.apAvt,
                        firstName = contactInfo.apFn ?: "",
                        lastName = contactInfo.apLn ?: "",
                        numbers = contactInfo.apPh ?: "",
                        isFavorited = contactInfo.apFvfl == 1,
                        isLocalContact = false,
                        localContactId = null,
                        serverContactId = if (contactInfo.id != null) contactInfo.id!!.toLong() else 0,
                        isUploadServerSuccess = true,
                        avatarColor = AvatarUtils.randomAvatarColor()
                    )

                    needAddServerContactList.add(newServerContact)
                    dataInfoCommon.addAll(ContactHelper.buildContactItems(newServerContact, null))
                }
            }

            // The database is written only when at least one contact changed or was added. The
            // write is a single batch of encoded rows.
            if (!needAddServerContactList.isEmpty()) {
                Logger2.log(
                    "syncServerContact",
                    "need update " + needAddServerContactList.size + " contacts"
                )
                val contactList: MutableList<TableAppContact> = ArrayList()
                for (c in needAddServerContactList) {
                    contactList.add(c.encode())
                }
                ContactsDatabase.getContactsDatabase(BaseApplication.getInstance())
                    .appContactDao().insertContacts(contactList)
            } else {
                Logger2.log("syncServerContact", "NO NEED update any contact.")
            }

            val newDataContact2Sync2: MutableList<String> =
                ArrayList()
            // Collects the numbers that also appear as the phone of a built item. The loop is
            // skipped when no items exist.
            for (s in newDataContact2Sync) {
                if (dataInfoCommon.isEmpty()) {
                    continue
                }
                for (item in dataInfoCommon) {
                    if (item.phone == s) {
                        newDataContact2Sync2.add(s)
                        break
                    }
                }
            }
            // IAiChat gets the built items and the numbers returned by buildContactChanges for
            // updated rows.
            ServiceLoader.load(IAiChat::class.java)
                .first()
                .updateContactInfo(dataInfoCommon, newDataContact2Sync)


        } catch (e: Exception) {
            // Failures are only logged. If the insert already ran, its rows stay.
            Logger2.logError(e)
        }
    }

    /**
     * The value -1L means no contact and is skipped. Otherwise a ContactRefreshTask for this id
     * runs in a new coroutine scope on Dispatchers.IO, and the method returns before that work
     * finishes.
     */
    override fun deleteContactById(context: Context, contactId: Long) {
        if (contactId != -1L) {
            CoroutineScope(Dispatchers.IO).launch(
                block = ContactRefreshTask(
                    contactId,
                    context
                ) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
