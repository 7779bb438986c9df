/*
 * Builds the two contact lists the view model shows. When the database holds no local contact and
 * contact permission is granted, device contacts are first copied into the database and passed to
 * IAiChat.updateContactInfo. Every stored contact is then filtered, given a country code and
 * turned into a ContactEntity, with favorites going into the constructor's list and the rest into
 * a fresh list. Previously selected ids are resolved against both lists before both are published
 * to LiveData on the caller's thread.
 */
package app.contacts.add

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ContactItem
import ai.braw.contacts.db.ContactsDatabase
import ai.braw.contacts.db.TableAppContact
import ai.braw.contacts.model.ContactEntity
import ai.braw.contacts.ui.ContactVm
import android.text.TextUtils
import app.contacts.mapper.ContactMapper
import app.contacts2.ContactHelper
import app.info.IAiChat
import app.util.AvatarUtils
import app.logging2.Logger2
import app.util.PhoneNumberUtils2
import unnamed.load
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * contacts is filled in place with the favorited entries and later published as messageLiveData,
 * so the caller's list is mutated.
 */
class MergeContactsJob(
    private val vm: ContactVm,
    private val contacts: ArrayList<ContactEntity>
) {
    suspend operator fun invoke() {
        try {
            val datas = withContext(Dispatchers.IO) {
                val list = ArrayList<ContactEntity>()

                // The permission is read once and reused below to decide whether local contacts
                // are shown at all.
                val hasPermission = ContactHelper.hasContactsPermission()
                // The device import runs only while the database holds no local contact.
                val hasLocal = ContactsDatabase.getContactsDatabase(BaseApplication.instance).appContactDao()
                    .getFirstLocalContacts() != null
                if (!hasLocal) {
                    Logger2.log(vm.tag, "start load local contact. permission:${hasPermission}")
                    if (hasPermission) {
                        val items = ContactHelper.loadDeviceContacts(BaseApplication.instance)

                        // Each device contact becomes a row with id 0L, an empty fourth field, the
                        // device id kept alongside, and a random avatar color.
                        val dbContacts = ArrayList<TableAppContact>()
                        items.forEach {
                            dbContacts.add(
                                TableAppContact(
                                    0L,
                                    it.photoPath,
                                    it.name,
                                    "",
                                    it.phoneNumber,
                                    false,
                                    true,
                                    it.id,
                                    avatarColor = AvatarUtils.randomAvatarColor()
                                )
                            )
                        }

                        //保存联系人
                        val contactList = ArrayList<TableAppContact>()
                        // Rows pass through ContactMapper.toDbContact before insertion, while the
                        // unmapped dbContacts list feeds the AI chat items below.
                        dbContacts.forEach {
                            contactList.add(ContactMapper.toDbContact(it))
                        }
                        ContactsDatabase.getContactsDatabase(BaseApplication.instance).appContactDao()
                            .insertContacts(contactList)


                        val aItems = ArrayList<ContactItem>()
                        dbContacts.forEach {
                            ContactHelper.buildContactItems(it, null).let { aItems.addAll(it) }
                        }
                        // The imported items are sent together with an empty second list.
                        load(IAiChat::class.java).updateContactInfo(aItems, emptyList())
                    }
                    Logger2.log("ContactVm", "end load local contact.")
                }

                //加载数据库数据
                Logger2.log(vm.tag, "start load DB contact.")
                // This read returns every stored contact, including any just inserted, and each
                // row is mapped back with ContactMapper.toContact.
                val dbContacts = ContactsDatabase.getContactsDatabase(BaseApplication.instance).appContactDao()
                    .getAllContacts()
                val availableUserContacts = ArrayList<TableAppContact>()
                dbContacts.forEach {
                    availableUserContacts.add(ContactMapper.toContact(it))
                }
                Logger2.log(vm.tag, "load DB contact. size:${availableUserContacts.size}")

                for (it in availableUserContacts) {
                    // Server contacts only once uploaded, local contacts only with the permission.
                    if ((!it.isLocalContact && it.isUploadServerSuccess == true) ||
                        (it.isLocalContact && hasPermission)
                    ) {
                        val phoneNumbers = ArrayList<String>()
                        // Numbers are stored joined by '#'; empty pieces from leading, trailing or
                        // doubled separators are dropped, so "123##456#" gives [123, 456].
                        it.numbers.split("#").forEach { number: String ->
                            if (!TextUtils.isEmpty(number)) {
                                phoneNumbers.add(number)
                            }
                        }

                        // With no numbers this is the empty string, which still goes to
                        // getCountryCode; any exception there falls back to the default country
                        // code.
                        val phoneNumber1 = phoneNumbers.firstOrNull { number -> number.isNotEmpty() } ?: ""
                        Logger2.d("phoneNumber1==>$phoneNumber1")
                        var countryCode = ""
                        // The number is kept as stored; the country code only fills areaCode and
                        // is not stripped from it.
                        var phoneNumber = phoneNumber1
                        try {
                            countryCode = PhoneNumberUtils2.getCountryCode(phoneNumber1)
                        } catch (e: Exception) {
                            countryCode = PhoneNumberUtils2.getDefaultCountryCode()
                        }
                        Logger2.d("${it.fullName}--${countryCode}phoneNumber2==>${phoneNumber}")

                        val contactItem = ContactEntity(
                            nick = it.fullName,
                            number = phoneNumber,
                            areaCode = countryCode,
                            avatarLocalPath = it.avatarUrl,
                            id = it.id,
                            isLocalContact = it.isLocalContact,
                            localContactId = it.localContactId,
                            avatarColor = it.avatarColor,
                            rawNumberList = phoneNumbers
                        )
                        // Favorites are handed to ContactVm.expandEntityNumbers with the
                        // constructor's list, all others with the local list.
                        if (it.isFavorited) {
                            ContactVm.expandEntityNumbers(vm, contacts, contactItem)
                        } else {
                            ContactVm.expandEntityNumbers(vm, list, contactItem)
                        }
                    }
                }
                Logger2.log("ContactVm", "END load DB contact.")
                list
            }
            // Back on the caller's thread, the first match in each list is added for every
            // selected id, so an id found in both lists adds two entries and an id found in
            // neither adds nothing.
            vm.hasSelectedContacts.forEach { c ->
                datas.firstOrNull { e ->
                    e.id == c.contactId
                }?.let {
                    vm.selectedEntities.add(it)
                }
                this.contacts.firstOrNull { ce ->
                    ce.id == c.contactId
                }?.let {
                    vm.selectedEntities.add(it)
                }
            }
            // Both writes use value, so invoke must resume on the main thread.
            vm.contactsLiveData.value = datas
            vm.messageLiveData.value = this.contacts
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs outside the try, so a failure skips publishing the lists but still clears the
        // loading flag.
        vm.showLoading.value = false
    }
}
