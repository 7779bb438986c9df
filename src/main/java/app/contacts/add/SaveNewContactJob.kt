/*
 * Creates a contact on the IO dispatcher. It inserts the row locally first, then sends it to the
 * server using the local row id as the request id. On a successful reply, it stores the row again
 * under the same id with the server contact id attached and passes it to submitContacts. It
 * returns the second insert's row id, or -1 on any failure.
 */
package app.contacts.add

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.ContactInfoBean
import ai.braw.common.model.UpdateContactReq
import ai.braw.contacts.db.ContactsDatabase
import ai.braw.contacts.db.TableAppContact
import ai.braw.contacts.ui.AddContactVm
import app.info.IAiChat
import app.contacts.mapper.ContactMapper
import unnamed.load
import app.util.AvatarUtils
import app.util.getAppKey
import app.logging2.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveNewContactJob(
    addContactVm: AddContactVm,
    avatarPath: String,
    firstName: String,
    lastName: String,
    memo: String,
    originalNumbers: List<String>
): Long = withContext(Dispatchers.IO) {
    val numberList = ArrayList<String>()
    originalNumbers.forEach {
        numberList.add(it)
    }
    // joinToString puts '#' only between numbers, so ["1","2"] becomes "1#2" with no trailing '#',
    // and an empty list gives "".
    val numbers = numberList.joinToString("#")
    val aiChat = load(IAiChat::class.java)

    // The colour already known for this phone number is reused where available. A null or 0 result
    // falls back to a random colour.
    val contactUserAvatarColor = aiChat.queryAsync(addContactVm.phoneNumber)
    Logger2.log(
        addContactVm.logTag, "saveNewContact existUserAvatarColor=" + contactUserAvatarColor
    )

    var avatarColor = contactUserAvatarColor
    if (avatarColor == null || avatarColor == 0) {
        avatarColor = AvatarUtils.randomAvatarColor()
    }

    //创建Entity
    val value = TableAppContact(
        0, avatarPath, firstName, lastName, numbers,
        false, false, null, null, false, memo, avatarColor
    )
    // The contact is inserted locally with id 0 before any network call. A -1 result ends the job
    // without contacting the server.
    val entity = ContactMapper.map(value)
    val rowId = ContactsDatabase.getContactsDatabase(BaseApplication.getInstance())
        .appContactDao().insertContact(entity)
    if (rowId == -1L) {
        return@withContext -1L
    }

    val updateReq = UpdateContactReq()
    // The new local row id is what the server receives as this contact's id.
    updateReq.id = "${rowId}"
    updateReq.apFn = firstName
    updateReq.apLn = lastName
    updateReq.apPh = numbers //数字保持#数组类型
    updateReq.apAvt = avatarPath  //头像
    updateReq.apFvfl = 0
    updateReq.userId = BaseApplication.getInstance().user.userId
    updateReq.aiToken = BaseApplication.getInstance().user.aiToken?:""
    updateReq.deviceId = BaseApplication.getInstance().getAppKey()
    updateReq.apMemo = memo
    val dataResultBase = addContactVm.commonService.saveOrUpdateContact(updateReq)

    // Both Result 1 and a non-null data payload are required, because data is cast to
    // ContactInfoBean to read the server id.
    if (dataResultBase.Result == 1 && dataResultBase.data != null) {
        val contactInfo = dataResultBase.data as ContactInfoBean
        val serverContactId = contactInfo.id

        val contactsDatabase = ContactsDatabase.getContactsDatabase(BaseApplication.getInstance())
        val dao = contactsDatabase.appContactDao()

        // This rebuilds the same row under rowId, adding the server contact id and setting the
        // true flag. All other fields are taken from the first row.
        val syncedContact = TableAppContact(
            rowId,
            value.avatarUrl,
            value.firstName,
            value.lastName,
            value.numbers,
            value.isFavorited,
            value.isLocalContact,
            null,
            serverContactId,
            true,
            memo,
            value.avatarColor
        )
        val syncedEntity = ContactMapper.map(syncedContact)
        val insertId: Long = dao.insertContact(syncedEntity)
        if (insertId != -1L) {
            // A new contact has no previously stored numbers, so the removed-numbers list is
            // empty.
            addContactVm.submitContacts(
                syncedContact,
                ArrayList()
            )
        }
        // If the server call fails, -1 is returned, and this function does not remove the row
        // inserted earlier.
        insertId
    } else {
        -1L
    }
}
