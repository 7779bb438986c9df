/*
 * Deletes the contact held in the view model's result LiveData. A delete request goes to the
 * server on the IO dispatcher, and only when its Result equals 1 is the row removed from the
 * database and its numbers removed from the AI chat. The error flag is set to true afterwards
 * whenever the IO block returns without throwing.
 */
package app.contacts.add

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.DeleteContactReq
import ai.braw.contacts.db.ContactsDatabase
import ai.braw.contacts.ui.AddContactVm
import android.text.TextUtils
import app.contacts.mapper.ContactMapper
import app.contacts2.ContactHelper
import app.info.IAiChat
import app.util.getAppKey
import unnamed.load
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveAddContactJob(
    private val vm: AddContactVm
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Delete on the server first; local data and the AI chat are only updated on success.
            val contact = vm.resultLiveData.value!!
            val serverContactId = contact.serverContactId
            val bodyJson = DeleteContactReq()
            // The server id is sent as its string form.
            bodyJson.id = "$serverContactId"
            bodyJson.userId = BaseApplication.instance.user.userId
            bodyJson.aiToken = BaseApplication.instance.user.aiToken ?: ""
            bodyJson.deviceId = BaseApplication.instance.getAppKey()
            val commonService = vm.commonService
            val isSuccess = commonService.deleteContact(bodyJson).Result == 1
            if (isSuccess) {
                val contactToDelete = ContactMapper.toDbContact(vm.resultLiveData.value!!)
                val appContactDao =
                    ContactsDatabase.getContactsDatabase(BaseApplication.instance).appContactDao()
                appContactDao.deleteContact(contactToDelete)

                val contact = vm.resultLiveData.value!!
                val phoneNumberList = ArrayList<String>()
                contact.numbers.split("#").forEach { number: String ->
                    if (!TextUtils.isEmpty(number)) {
                        phoneNumberList.add(number)
                    }
                }
                val list = ArrayList<String>()
                phoneNumberList.forEach {
                    // Each number is rebuilt as its country code followed by the stripped national
                    // number; when splitChinaNumber returns a pair, its first and second parts
                    // replace both.
                    var countryCode = ContactHelper.getCountryCode(it)
                    var phoneNumber = ContactHelper.stripCountryCode(it)
                    val chinaNumber = ContactHelper.splitChinaNumber(it)
                    if (chinaNumber != null) {
                        countryCode = chinaNumber.first
                        phoneNumber = chinaNumber.second
                    }
                    // The resulting strings are the keys passed to deleteContactsByPhoneNumbers.
                    list.add("$countryCode$phoneNumber")
                }
                load(IAiChat::class.java).let {
                    it.deleteContactsByPhoneNumbers(list)
                }
            }
        }
        vm.errorLiveData.value = true
    }
}
