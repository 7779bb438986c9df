/*
 * Updates an existing contact, taken from resultLiveData, on the server on the IO dispatcher. It
 * first records which previously stored numbers are no longer in the new list. Only after the
 * server returns Result 1 does it write the updated row locally, under the same contact id and
 * server id. If that write succeeds, it hands the row and the removed numbers to submitContacts.
 * It returns the local row id, or -1 if the server call or the insert fails.
 */
package app.contacts.add

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.UpdateContactReq
import ai.braw.contacts.db.ContactsDatabase
import ai.braw.contacts.db.TableAppContact
import ai.braw.contacts.ui.AddContactVm
import app.contacts2.ContactHelper
import app.contacts.mapper.ContactMapper
import app.util.getAppKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContactUpdateJob(
    addContactVm: AddContactVm, avatarPath: String, firstName: String, lastName: String,
    memo: String, originalNumbers: List<String>) : Long = withContext(Dispatchers.IO) {
    val diffNumbers = ArrayList<String>()

    // resultLiveData must already hold the contact being edited, or the !! throws.
    val contactEntity = addContactVm.resultLiveData.value!!
    val rawNumbers = contactEntity.numbers
    // Stored numbers are '#'-joined, often with a trailing '#'. For example, "a#b#" splits to
    // ["a","b",""], and the empty piece is skipped below.
    val split = rawNumbers.split("#")
    // 收集原联系人中已不在新号码列表里的号码
    split.forEach {
        if (!originalNumbers.contains(it) && !it.isEmpty()) {
            // The country code normally comes from getCountryCode. When splitChinaNumber returns a
            // pair, its first and second values replace both the code and the number before they
            // are concatenated.
            var countryCode = ContactHelper.getCountryCode(it)
            var raw2Number = it
            val chinaNumbers = ContactHelper.splitChinaNumber(it)
            if (null != chinaNumbers) {
                countryCode = chinaNumbers.first
                raw2Number = chinaNumbers.second
            }
            diffNumbers.add("$countryCode$raw2Number")
        }
    }

    val contactId = contactEntity.id
    val favorited = contactEntity.isFavorited
    val serverContactId = contactEntity.serverContactId

    val builder = StringBuilder()
    // Each number is followed by '#', so ["1","2"] becomes "1#2#". An empty list gives "".
    originalNumbers.forEach {
        builder.append(it).append("#")
    }
    val numbers = builder.toString()

    val updateReq = UpdateContactReq()
    updateReq.id = "${serverContactId}"
    updateReq.apFn = firstName
    updateReq.apLn = lastName
    updateReq.apPh = numbers //数字保持#数组类型
    updateReq.apAvt = avatarPath  //头像
    // The existing favourite state is kept and sent as 1 or 0.
    updateReq.apFvfl = when (favorited) {
        true -> 1
        false -> 0
    }
    updateReq.userId = BaseApplication.getInstance().user.userId
    updateReq.aiToken = BaseApplication.getInstance().user.aiToken?:""
    updateReq.deviceId = BaseApplication.getInstance().getAppKey()
    updateReq.apMemo = memo
    val dataResultBase = addContactVm.commonService.saveOrUpdateContact(updateReq)

    // Only Result 1 leads to a local write. Any other result returns -1 without touching the
    // database.
    if (dataResultBase.Result == 1) {
        val addResult = addContactVm.resultLiveData.value!!
        // The avatar colour is carried over from the contact being edited rather than recomputed.
        val color: Int = addResult.avatarColor

        /**
         * 创建Entity value
        */
        val value = TableAppContact(
            contactId, avatarPath, firstName, lastName, numbers, favorited, false,
            null, serverContactId, true, memo, color )

        val entity = ContactMapper.map(value)
        val rowId = ContactsDatabase.getContactsDatabase(BaseApplication.getInstance()).appContactDao()
            .insertContact(entity)
        // submitContacts runs only after the local insert returned a valid row id.
        if (rowId != -1L) {
            addContactVm.submitContacts(
                value,
                diffNumbers
            )
        }
        rowId
    } else {
        -1L
    }
}
